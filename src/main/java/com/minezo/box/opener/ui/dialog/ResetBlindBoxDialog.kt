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
import com.minezo.box.opener.core.extension.convertToDp
import com.minezo.box.opener.util.CheckAdUtils
import com.minezo.box.opener.viewModel.AdViewModel

/**
 * 重置盲盒: asks whether to reset the current box, with a banner when its ad place is open.
 */
class ResetBlindBoxDialog {

    interface OnListener {

        fun onConfirm(dialog: BaseDialog?) {}
        fun onCancel(dialog: BaseDialog?) {}
    }

    /**
     * The banner starts loading in init when the scenario is open; setAdViewModel must follow
     * before its callbacks arrive. Both buttons release the banner and close the dialog before
     * the listener is told.
     */
    class Builder(context: Context, scenario: String) : BaseDialog.Builder<Builder>(context) {

        private var timeStamp: Long = 0
        private lateinit var mAdViewModel: AdViewModel
        private lateinit var mLifecycleOwner: LifecycleOwner
        private val tvTip: AppCompatTextView by lazy { findViewById(R.id.tip) }
        private val ivConfirm: AppCompatImageView by lazy { findViewById(R.id.iv_confirm) }
        private val ivCancel: AppCompatImageView by lazy { findViewById(R.id.iv_cancel) }
        private var flAdView: FrameLayout
        private var mListener: OnListener? = null
        private var mATBannerView: ATBannerView? = null

        init {
            setContentView(R.layout.dialog_reset_blind_box)
            setAnimStyle(BaseDialog.ANIM_SCALE)
            setGravity(Gravity.CENTER)
            setBackgroundDimAmount(0.8f)
            setCancelable(false)
            flAdView = findViewById(R.id.fl_ad_view)
            setOnClickListener(ivConfirm, ivCancel)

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
                        mAdViewModel.topOnAdEvent(mLifecycleOwner, "showAdSuccess", timeStamp)
                    }

                    override fun onBannerFailed(adError: AdError) {
                        mAdViewModel.topOnAdEvent(mLifecycleOwner, "showAdFail", timeStamp)
                    }

                    override fun onBannerClicked(adInfo: ATAdInfo) {
                        mAdViewModel.topOnAdEvent(mLifecycleOwner, "clickAd", timeStamp)
                    }

                    override fun onBannerShow(adInfo: ATAdInfo) {}
                    override fun onBannerClose(adInfo: ATAdInfo) {}
                    override fun onBannerAutoRefreshed(adInfo: ATAdInfo) {}
                    override fun onBannerAutoRefreshFail(adError: AdError) {}
                })
                flAdView.addView(
                    mATBannerView,
                    FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, convertToDp(context, 200))
                )
                mATBannerView?.loadAd()
            }
        }

        /**
         * 设置广告viewModel
         */
        fun setAdViewModel(lifecycleOwner: LifecycleOwner, adViewModel: AdViewModel, scenario: String): Builder {
            if (CheckAdUtils.isOpen(scenario)) {
                mAdViewModel = adViewModel
                mLifecycleOwner = lifecycleOwner
                adViewModel.getUserAdLogId(lifecycleOwner, scenario, timeStamp)
            }
            return this
        }

        fun setTip(tip: String?): Builder {
            tvTip.text = tip
            return this
        }

        fun setListener(listener: OnListener?): Builder {
            mListener = listener
            return this
        }

        override fun onClick(view: View) {
            super.onClick(view)
            mATBannerView?.destroy()
            flAdView.removeAllViews()
            dismiss()
            if (view === ivConfirm) {
                mListener?.onConfirm(dialog)
            } else if (view === ivCancel) {
                mListener?.onCancel(dialog)
            }
        }
    }
}
