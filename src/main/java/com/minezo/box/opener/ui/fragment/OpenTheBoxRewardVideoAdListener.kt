package com.minezo.box.opener.ui.fragment

import com.minezo.box.opener.core.extension.RewardVideoAdListener

/**
 * A custom listener for handling rewarded video ad events.
 */
class OpenTheBoxRewardVideoAdListener(
    private val fragment: OpenTheBoxFragment,
    private val timeStamp: Long
) : RewardVideoAdListener {

    /**
     * Called when the user has successfully watched the rewarded video.
     */
    override fun onRewardedSuccess() {
        // Dismiss the loading indicator
        fragment.dismissLoading()

        // Reset the blind box associated with the specific position
        fragment.blindBoxList?.let {
            // The id is read at reward time using changePosition, which must still index the list;
            // a bad index throws. A null list skips the reset after loading has been dismissed.
            fragment.mViewModel.reset(fragment, it[fragment.changePosition].id.toString())
        }
    }

    /**
     * Called when the rewarded video fails to load or display.
     */
    override fun onRewardedFail() {
        // Dismiss the loading indicator
        fragment.dismissLoading()

        // Notify the ad view model of the ad failure
        fragment.adViewModel.topOnAdEvent(fragment, "showAdFail", timeStamp)
    }

    /**
     * Called when the rewarded video ad playback is completed.
     */
    override fun onRewardedVideoAdPlayEnd() {
        // Notify the ad view model of the ad playback completion
        fragment.adViewModel.topOnAdEvent(fragment, "videoWatchComplete", timeStamp)
    }

    /**
     * Called when the user clicks on the rewarded video ad.
     */
    override fun onRewardedVideoAdPlayClicked() {
        // Notify the ad view model of the ad click event
        fragment.adViewModel.topOnAdEvent(fragment, "clickAd", timeStamp)
    }

    /**
     * Called when the rewarded video ad is successfully loaded.
     */
    override fun onRewardedVideoAdLoaded() {
        // Notify the ad view model of the ad loading success
        fragment.adViewModel.topOnAdEvent(fragment, "showAdSuccess", timeStamp)
    }

    /**
     * Called when the rewarded video ad download is finished.
     */
    override fun onDownloadFinish() {
        // Notify the ad view model of the finished download
        fragment.adViewModel.topOnAdEvent(fragment, "downloadApk", timeStamp)
    }
}
