package com.minezo.box.opener.ui.dialog

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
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

/**
 * Builder of the centred dialogs that show a banner in their fl_ad_view, as LogoutDialog does:
 * when the scenario's ad place is open the banner loads at once, and setAdViewModel links its
 * load, failure and click events to one ad log.
 */
abstract class BannerDialogBuilder<B : BannerDialogBuilder<B>>(
    context: Context,
    scenario: String,
    @LayoutRes layoutId: Int
) : BaseDialog.Builder<B>(context) {

    private var timeStamp: Long = 0
    private var mAdViewModel: AdViewModel? = null
    private var mLifecycleOwner: LifecycleOwner? = null
    private val flAdView: FrameLayout
    private var mATBannerView: ATBannerView? = null

    init {
        setContentView(layoutId)
        setAnimStyle(BaseDialog.ANIM_SCALE)
        setGravity(Gravity.CENTER)
        setBackgroundDimAmount(0.8f)
        setCancelable(false)
        flAdView = findViewById(R.id.fl_ad_view)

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
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, convertDpToPx(context, 200))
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
    @Suppress("UNCHECKED_CAST")
    fun setAdViewModel(lifecycleOwner: LifecycleOwner, adViewModel: AdViewModel, scenario: String): B {
        if (CheckAdUtils.isOpen(scenario)) {
            mAdViewModel = adViewModel
            mLifecycleOwner = lifecycleOwner
            adViewModel.getUserAdLogId(lifecycleOwner, scenario, timeStamp)
        }
        return this as B
    }

    /**
     * Releases the banner before the dialog goes.
     */
    protected fun releaseBanner() {
        mATBannerView?.destroy()
        flAdView.removeAllViews()
    }
}
