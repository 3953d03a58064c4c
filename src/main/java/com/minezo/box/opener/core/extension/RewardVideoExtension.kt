/*
 * Creates a reward video ad, tags it with the cached user id, starts loading it and shows it in
 * the given activity once the first load completes. Two listeners turn SDK callbacks into calls on
 * the supplied RewardVideoAdListener, mostly under both its old and new method names, and replace
 * a null ATAdInfo with one built from scenario. The captured locals isShow and isRewardVerify live
 * as long as the returned ad. They decide whether a finished load shows the ad and whether a close
 * counts as success.
 */
package com.minezo.box.opener.core.extension

import android.app.Activity
import android.content.Context
import com.anythink.china.api.ATAppDownloadListener
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoExListener
import com.minezo.box.opener.util.CacheUtil
import com.minezo.box.opener.util.Logger

/**
 * 获取激励视频广告
 *
 * @param activity
 * @param scenario
 * @param mRewardVideoAdListener
 * @receiver
 */
fun Context.getRewardVideoAd(
    activity: Activity,
    scenario: String,
    mRewardVideoAdListener: RewardVideoAdListener
): ATRewardVideoAd {
    //创建时定制广告扩展信息集合
    val strExtra: MutableMap<String, Any> = HashMap()
    // user_id is added only when cached user info exists. Without it the extras hold just the
    // click confirm flag.
    val userInfo = CacheUtil.getUserInfo()
    if (userInfo != null) {
        strExtra["user_id"] = userInfo.user_id
    }
    strExtra["ad_click_confirm_status"] = true
    // The ad is built on the receiver context, while showing it uses the activity argument.
    val mRewardVideoAd = ATRewardVideoAd(this, "YOUR_REWARD_PLACEMENT_ID")
    mRewardVideoAd.setLocalExtra(strExtra)

    // Flags shared by the listener callbacks below, created anew for each call.
    var isShow = false
    // Only onReward sets this flag and only the close callback reads it. Nothing resets it, so one
    // reward also counts for later closes of this ad.
    var isRewardVerify = false

    // Of the download callbacks, only onDownloadFinish is forwarded.
    mRewardVideoAd.setAdDownloadListener(object : ATAppDownloadListener {
        override fun onDownloadStart(
            entity: ATAdInfo?,
            totalBytes: Long,
            currBytes: Long,
            fileName: String?,
            appName: String?
        ) {
        }

        override fun onDownloadUpdate(
            entity: ATAdInfo?,
            totalBytes: Long,
            currBytes: Long,
            fileName: String?,
            appName: String?
        ) {
        }

        override fun onDownloadPause(
            entity: ATAdInfo?,
            totalBytes: Long,
            currBytes: Long,
            fileName: String?,
            appName: String?
        ) {
        }

        override fun onDownloadFail(
            entity: ATAdInfo?,
            totalBytes: Long,
            currBytes: Long,
            fileName: String?,
            appName: String?
        ) {
        }

        override fun onDownloadFinish(
            entity: ATAdInfo?,
            totalBytes: Long,
            fileName: String?,
            appName: String?
        ) {
            mRewardVideoAdListener.onDownloadFinish()
        }

        override fun onInstalled(entity: ATAdInfo?, fileName: String?, appName: String?) {
        }
    })
    mRewardVideoAd.setAdListener(object : ATRewardVideoExListener {
        override fun onDeeplinkCallback(entity: ATAdInfo?, isSuccess: Boolean) {
        }

        override fun onDownloadConfirm(
            activity: Context?,
            entity: ATAdInfo?,
            confirmInfo: ATNetworkConfirmInfo?
        ) {
        }

        override fun onRewardedVideoAdLoaded() {
            // Only the first completed load shows the ad and notifies the listener. Later loads,
            // such as the one started at play start, finish silently.
            if (!isShow) {
                mRewardVideoAd.show(activity, scenario)
                mRewardVideoAdListener.onRewardedVideoAdLoaded()
                mRewardVideoAdListener.onRewardVideoAdLoaded()
                isShow = true
            }
        }

        // When the SDK passes no error, error.toString() gives the text "null".
        override fun onRewardedVideoAdFailed(error: AdError?) {
            mRewardVideoAdListener.onRewardedFail()
            mRewardVideoAdListener.onRewardVideoAdFailed(error.toString())
        }

        override fun onRewardedVideoAdPlayStart(entity: ATAdInfo?) {
            // Starts loading the next ad while this one plays. Because isShow is already true,
            // that load won't show anything when it completes.
            mRewardVideoAd.load()
            mRewardVideoAdListener.onVideoPlayStart(entity ?: ATAdInfo(scenario))
        }

        override fun onRewardedVideoAdPlayEnd(entity: ATAdInfo?) {
            mRewardVideoAdListener.onRewardedVideoAdPlayEnd()
            mRewardVideoAdListener.onVideoPlayCompleted(entity ?: ATAdInfo(scenario))
        }

        // If the close callback then arrives without onReward, onRewardedFail is called a second
        // time for the same ad.
        override fun onRewardedVideoAdPlayFailed(error: AdError?, entity: ATAdInfo?) {
            mRewardVideoAdListener.onRewardedFail()
            mRewardVideoAdListener.onVideoPlayFail(error.toString())
        }

        override fun onRewardedVideoAdClosed(entity: ATAdInfo?) {
            // Success is reported only if onReward fired before the close. Closing without a
            // reward reports a failed reward, as a failed load or play does.
            if (isRewardVerify) {
                mRewardVideoAdListener.onRewardedSuccess()
            } else {
                mRewardVideoAdListener.onRewardedFail()
            }
            mRewardVideoAdListener.onRewardVideoAdClosed(entity ?: ATAdInfo(scenario))
        }

        override fun onRewardedVideoAdPlayClicked(entity: ATAdInfo?) {
            mRewardVideoAdListener.onRewardedVideoAdPlayClicked()
        }

        // This must arrive before onRewardedVideoAdClosed for that close to report success.
        override fun onReward(entity: ATAdInfo?) {
            Logger.d("getRewardVideoAd", "onReward")
            isRewardVerify = true
            mRewardVideoAdListener.onReward(entity ?: ATAdInfo(scenario))
            mRewardVideoAdListener.onRewardSuccess(entity ?: ATAdInfo(scenario))
        }
    })

    // 加载激励视频广告
    mRewardVideoAd.load()

    // The ad is returned while loading is still under way, and showing happens later in
    // onRewardedVideoAdLoaded.
    return mRewardVideoAd
}
