/*
 * Builds a centered, non-cancelable dialog where the user edits a nickname, prefilled from the
 * cached user info. When the ad check for this dialog's fixed key passes, it also embeds a banner
 * ad below the field. The constructor lays out the view, records a timestamp and starts loading
 * the banner. setAdViewModel then registers an ad log id under that same timestamp, and the banner
 * callbacks report load, failure and click events through the stored view model. Close and confirm
 * both tear the banner down, and confirm hands the entered text to the listener only when it is
 * non-empty.
 */
package com.minezo.box.opener.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LifecycleOwner
import com.anythink.banner.api.ATBannerListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.minezo.box.lib.BaseDialog
import com.minezo.box.opener.R
import com.minezo.box.opener.core.extension.convertDpToPx
import com.minezo.box.opener.core.extension.makeShortToast
import com.minezo.box.opener.util.CacheUtil
import com.minezo.box.opener.util.CheckAdUtils
import com.minezo.box.opener.viewModel.AdViewModel

class EditNicknameDialog {

    /**
     * Both callbacks have empty default bodies, so a caller overrides only the ones it needs.
     */
    interface OnListener {

        fun onConfirm(dialog: BaseDialog?, nickname: String) {}
        fun onCancel(dialog: BaseDialog?) {}
    }

    class Builder(context: Context, scenario: String) : BaseDialog.Builder<Builder>(context) {

        /**
         * Set in init only when ads are enabled and otherwise left at 0; the same value goes to
         * getUserAdLogId and to every banner event, so they can be matched.
         */
        private var timeStamp: Long = 0
        /**
         * Assigned only in setAdViewModel but read by the banner listener, so setAdViewModel must
         * run, with the gate open, before the banner reports any event.
         */
        private lateinit var mAdViewModel: AdViewModel
        private lateinit var mLifecycleOwner: LifecycleOwner
        private val ivClose: AppCompatImageView by lazy { findViewById(R.id.iv_close) }
        private val etNickname: AppCompatEditText by lazy { findViewById(R.id.et_nickname) }
        private val ivConfirm: AppCompatImageView by lazy { findViewById(R.id.iv_confirm) }
        /**
         * Looked up eagerly in init, unlike the lazy views, because the banner is added to it
         * during construction.
         */
        private var flAdView: FrameLayout
        private var mListener: OnListener? = null
        /**
         * Stays null when ads are disabled, which is why every use goes through a safe call.
         */
        private var mATBannerView: ATBannerView? = null

        init {
            setContentView(R.layout.dialog_edit_nickname)
            setAnimStyle(BaseDialog.ANIM_SCALE)
            setGravity(Gravity.CENTER)
            setBackgroundDimAmount(0.8f)
            setCancelable(false)
            flAdView = findViewById(R.id.fl_ad_view)
            setOnClickListener(ivClose, ivConfirm)
            // The field keeps its layout text when there is no cached user or the user has no
            // nickname.
            val userInfo = CacheUtil.getUserInfo()
            if (userInfo != null) {
                userInfo.nickname?.let { etNickname.setText(it) }
            }

            if (CheckAdUtils.isOpen("f619354267bae3")) {
                // Captured before the banner is created, so every event from this banner carries
                // the same value.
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
                // The banner fills the full width and is 200 dp tall, converted to pixels for the
                // layout params.
                flAdView.addView(
                    mATBannerView,
                    FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, convertDpToPx(context, 200))
                )
                // Loading starts inside the constructor, so callbacks can arrive as soon as the
                // builder exists; setAdViewModel therefore has to be chained right after
                // construction.
                mATBannerView?.loadAd()
            }
        }

        fun setAdViewModel(
            lifecycleOwner: LifecycleOwner,
            adViewModel: AdViewModel
        ): Builder {
            // Uses the same gate key as init, so the view model is stored exactly when the banner
            // exists.
            if (CheckAdUtils.isOpen("f619354267bae3")) {
                mAdViewModel = adViewModel
                mLifecycleOwner = lifecycleOwner
                adViewModel.getUserAdLogId(
                    lifecycleOwner,
                    "f619354267bae3",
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
                // The check does not trim, so a nickname made only of spaces passes. On empty
                // input the toast is shown and the banner stays in place.
                if (TextUtils.isEmpty(etNickname.text.toString())) {
                    context.makeShortToast("请输入昵称")
                    return
                }
                // The banner is destroyed before the listener runs. The dialog is not dismissed
                // here, so the listener receives it and decides whether to close it.
                mATBannerView?.destroy()
                flAdView.removeAllViews()
                mListener?.onConfirm(dialog, etNickname.text.toString())
            }
        }

        fun setListener(listener: OnListener?): Builder {
            mListener = listener
            return this
        }
    }
}
