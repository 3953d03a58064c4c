package com.minezo.box.opener.core.extension

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.minezo.box.opener.util.CheckAdUtils
import com.minezo.box.opener.viewModel.AdViewModel

/**
 * The call form with the context as first argument; runs through the one extension.
 */
@JvmName("getRewardVideoAdFor")
fun getRewardVideoAd(
    context: Context,
    activity: Activity,
    scenario: String,
    listener: RewardVideoAdListener
): ATRewardVideoAd = context.getRewardVideoAd(activity, scenario, listener)

/**
 * The rewarded-video gate of a task: with the ad place open the action runs after the video's
 * reward (the video's events logged to the backend under one timestamp); with it closed, at once.
 */
fun AppCompatActivity.rewardVideoGate(
    owner: LifecycleOwner,
    adViewModel: AdViewModel,
    place: String,
    action: () -> Unit
) {
    // With the place closed, the action runs at once, with no loading and no ad log.
    if (!CheckAdUtils.isOpen(place)) {
        action()
        return
    }
    // One timestamp ties the log id and every event of this showing together.
    val time = System.currentTimeMillis()
    adViewModel.getUserAdLogId(owner, place, time)
    // The loading stays up until the reward succeeds or fails; the other callbacks only log.
    showLoadingExt()
    getRewardVideoAd(this, place, object : RewardVideoAdListener {
        override fun onRewardedSuccess() {
            dismissLoadingExt()
            action()
        }

        // On failure the action does not run; the failure is only logged.
        override fun onRewardedFail() {
            dismissLoadingExt()
            adViewModel.topOnAdEvent(owner, "showAdFail", time)
        }

        override fun onRewardedVideoAdLoaded() {
            adViewModel.topOnAdEvent(owner, "showAdSuccess", time)
        }

        override fun onRewardedVideoAdPlayEnd() {
            adViewModel.topOnAdEvent(owner, "videoWatchComplete", time)
        }

        override fun onRewardedVideoAdPlayClicked() {
            adViewModel.topOnAdEvent(owner, "clickAd", time)
        }

        override fun onDownloadFinish() {
            adViewModel.topOnAdEvent(owner, "downloadApk", time)
        }
    })
}
