package com.minezo.box.opener.ui.fragment

import com.minezo.box.opener.core.extension.RewardVideoAdListener

/**
 * A custom listener for handling rewarded video ad events.
 */
class SignInAdListener(
    private val fragment: OpenTheBoxFragment,
    private val timeStamp: Long
) : RewardVideoAdListener {

    /**
     * Called when the user has successfully watched the rewarded video.
     */
    override fun onRewardedSuccess() {
        // Dismiss the loading indicator
        fragment.dismissLoading()

        // Sign in with the stored sign-in response
        fragment.mSignInResponse?.let {
            // Uses the response stored on the fragment when the dialog was confirmed; if it was
            // cleared meanwhile, sign-in is skipped after loading has already been dismissed.
            fragment.mViewModel.signIn(fragment, it)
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
