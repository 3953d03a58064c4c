package com.minezo.box.opener.ui.dialog

import android.content.Context
import android.text.Html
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
 * 活动说明: the rules as HTML, a close button and a banner slot.
 */
class ActivityTipsDialog {

    interface OnListener {

        fun onConfirm(dialog: BaseDialog?) {}
        fun onCancel(dialog: BaseDialog?) {}
    }

    class Builder(context: Context, scenario: String) : BaseDialog.Builder<Builder>(context) {

        private var timeStamp: Long = 0
        private var mAdViewModel: AdViewModel? = null
        private var mLifecycleOwner: LifecycleOwner? = null
        private val ivClose: AppCompatImageView by lazy { findViewById(R.id.iv_close) }
        private val tvHtml: AppCompatTextView by lazy { findViewById(R.id.tv_html) }
        private var flAdView: FrameLayout
        private var mListener: OnListener? = null
        private var mATBannerView: ATBannerView? = null

        init {
            setContentView(R.layout.dialog_activity_tips)
            setAnimStyle(BaseDialog.ANIM_SCALE)
            setGravity(Gravity.CENTER)
            setBackgroundDimAmount(0.8f)
            setCancelable(false)
            flAdView = findViewById(R.id.fl_ad_view)
            setOnClickListener(ivClose)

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
                        event("showAdSuccess")
                    }

                    override fun onBannerFailed(adError: AdError) {
                        event("showAdFail")
                    }

                    override fun onBannerClicked(adInfo: ATAdInfo) {
                        event("clickAd")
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

        private fun event(type: String) {
            mLifecycleOwner?.let { mAdViewModel?.topOnAdEvent(it, type, timeStamp) }
        }

        /**
         * 设置广告viewModel
         */
        fun setAdViewModel(
            lifecycleOwner: LifecycleOwner,
            adViewModel: AdViewModel,
            scenario: String
        ): Builder {
            if (CheckAdUtils.isOpen(scenario)) {
                mAdViewModel = adViewModel
                mLifecycleOwner = lifecycleOwner
                adViewModel.getUserAdLogId(lifecycleOwner, scenario, timeStamp)
            }
            return this
        }

        /**
         * 活动说明 (HTML from the server)
         */
        fun setRichText(richText: String?): Builder {
            tvHtml.text = Html.fromHtml(richText ?: "", Html.FROM_HTML_MODE_LEGACY)
            return this
        }

        override fun onClick(view: View) {
            super.onClick(view)
            if (view === ivClose) {
                mATBannerView?.destroy()
                flAdView.removeAllViews()
                mListener?.onCancel(dialog)
            }
        }

        fun setListener(listener: OnListener?): Builder {
            mListener = listener
            return this
        }
    }
}
