/*
 * Builds a centered, non-cancelable logout confirmation dialog with close, confirm and cancel
 * buttons and an optional tip text. When the ad check for the given scenario passes, it also
 * embeds a banner ad. The constructor lays out the view, records a timestamp and starts loading
 * the banner. setAdViewModel then registers an ad log id under that timestamp and stores the view
 * model the banner callbacks use to report load, failure and click events. Each button tears down
 * the banner; close and cancel dismiss the dialog, while confirm passes it to the listener.
 */
package com.minezo.box.opener.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import com.anythink.banner.api.ATBannerListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.minezo.box.lib.BaseDialog
import com.minezo.box.opener.R
import com.minezo.box.opener.core.extension.convertDpToPx
import com.minezo.box.opener.util.CheckAdUtils
import com.minezo.box.opener.viewModel.AdViewModel

class LogoutDialog {

    interface OnListener {

        fun onConfirm(dialog: BaseDialog?) {}
        fun onCancel(dialog: BaseDialog?) {}
    }

    class Builder(context: Context, scenario: String) : BaseDialog.Builder<Builder>(context) {

        /**
         * Stays 0 when ads are off; otherwise the same value is sent with the log id request and
         * with every banner event.
         */
        private var timeStamp: Long = 0
        /**
         * Assigned only in setAdViewModel and read by the banner listener, so that call must
         * happen, with the gate open, before the banner reports.
         */
        private lateinit var mAdViewModel: AdViewModel
        private lateinit var mLifecycleOwner: LifecycleOwner
        private val ivClose: AppCompatImageView by lazy { findViewById(R.id.iv_close) }
        private val tvTip: AppCompatTextView by lazy { findViewById(R.id.tv_tip) }
        private val ivConfirm: AppCompatImageView by lazy { findViewById(R.id.iv_confirm) }
        private val ivCancel: AppCompatImageView by lazy { findViewById(R.id.iv_cancel) }
        /**
         * Found eagerly because the banner is attached to it during construction, before any lazy
         * view is touched.
         */
        private var flAdView: FrameLayout
        private var mListener: OnListener? = null
        private var mATBannerView: ATBannerView? = null

        init {
            setContentView(R.layout.dialog_logout)
            setAnimStyle(BaseDialog.ANIM_SCALE)
            setGravity(Gravity.CENTER)
            setBackgroundDimAmount(0.8f)
            setCancelable(false)
            flAdView = findViewById(R.id.fl_ad_view)
            setOnClickListener(ivClose, ivConfirm, ivCancel)

            // The gate is keyed by the scenario, and the same string is handed to the banner as
            // its scenario.
            if (CheckAdUtils.isOpen(scenario)) {
                timeStamp = System.currentTimeMillis()
                val map = HashMap<String, Any>()
                map["ad_click_confirm_status"] = true
                mATBannerView = ATBannerView(context)
                mATBannerView?.setPlacementId("YOUR_BANNER_PLACEMENT_ID")
                mATBannerView?.setLocalExtra(map)
                mATBannerView?.setScenario(scenario)
                mATBannerView?.setBannerAdListener(object : ATBannerListener {
                    override fun onBannerLoaded() {
                        mAdViewModel.topOnAdEvent(
                            mLifecycleOwner,
                            "showAdSuccess",
                            timeStamp
                        )
                    }

                    override fun onBannerFailed(adError: AdError) {
                        mAdViewModel.topOnAdEvent(
                            mLifecycleOwner,
                            "showAdFail",
                            timeStamp
                        )
                    }

                    override fun onBannerClicked(adInfo: ATAdInfo) {
                        mAdViewModel.topOnAdEvent(
                            mLifecycleOwner,
                            "clickAd",
                            timeStamp
                        )
                    }

                    override fun onBannerShow(adInfo: ATAdInfo) {

                    }

                    override fun onBannerClose(adInfo: ATAdInfo) {

                    }

                    override fun onBannerAutoRefreshed(adInfo: ATAdInfo) {

                    }

                    override fun onBannerAutoRefreshFail(adError: AdError) {

                    }
                })
                // The banner fills the full width and is 200 dp tall, converted to pixels.
                flAdView.addView(
                    mATBannerView,
                    FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, convertDpToPx(context, 200))
                )
                // Loading starts from the constructor, so callbacks may arrive as soon as the
                // builder exists, before anything else is chained.
                mATBannerView?.loadAd()
            }
        }

        /**
         * 设置广告viewModel
         */
        fun setAdViewModel(
            lifecycleOwner: LifecycleOwner,
            adViewModel: AdViewModel,
            scenario: String
        ): Builder {
            // The scenario is checked again on its own, so pass the same one as the constructor.
            // If this gate is closed while the banner exists, mAdViewModel stays uninitialized
            // when the banner reports.
            if (CheckAdUtils.isOpen(scenario)) {
                mAdViewModel = adViewModel
                mLifecycleOwner = lifecycleOwner
                adViewModel.getUserAdLogId(
                    lifecycleOwner,
                    scenario,
                    timeStamp
                )
            }
            return this
        }

        override fun onClick(view: View) {
            super.onClick(view)
            if (view == ivClose ) {
                mATBannerView?.destroy()
                flAdView.removeAllViews()
                dismiss()
            } else if (view === ivConfirm) {
                // The banner is removed but the dialog stays open; the listener receives the
                // dialog and decides when to dismiss it.
                mATBannerView?.destroy()
                flAdView.removeAllViews()
                mListener?.onConfirm(dialog)
            } else if (view === ivCancel) {
                // Cancel behaves exactly like close and does not notify the listener.
                mATBannerView?.destroy()
                flAdView.removeAllViews()
                dismiss()
            }
        }

        /**
         * The first call resolves the lazy tvTip view, and the text set here replaces whatever the
         * layout shows.
         */
        fun setTip(tip: String): Builder {
            tvTip.text = tip
            return this
        }

        fun setListener(listener: OnListener?): Builder {
            mListener = listener
            return this
        }
    }
}
