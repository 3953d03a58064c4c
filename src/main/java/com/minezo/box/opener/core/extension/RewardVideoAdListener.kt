/*
 * Receives the reward video events that getRewardVideoAd forwards, and every method has an empty
 * default so implementers override only what they use. Most events arrive under two names: a load
 * calls both onRewardedVideoAdLoaded and onRewardVideoAdLoaded, so overriding both handles it
 * twice.
 */
package com.minezo.box.opener.core.extension

import com.anythink.core.api.ATAdInfo

/**
 * 激励视频广告监听器
 *
 */
interface RewardVideoAdListener {
    /**
     * 加载成功监听
     */
    fun onRewardedVideoAdLoaded() {}

    /**
     * 播放完成监听
     */
    fun onRewardedVideoAdPlayEnd() {}

    /**
     * Rewarded 成功侦听器
     */
    fun onRewardedSuccess() {}

    /**
     * 奖励失败
     */
    fun onRewardedFail() {}

    /**
     * 奖励视频广告播放单击
     */
    fun onRewardedVideoAdPlayClicked() {}

    /**
     * 下载完成
     */
    fun onDownloadFinish() {}

    // The same events under the names of the older listener (NinePalaceActivity).
    fun onRewardVideoAdLoaded() {}
    fun onRewardVideoAdFailed(errorMsg: String) {}
    fun onRewardVideoCached() {}
    /**
     * getRewardVideoAd passes an ATAdInfo built from the scenario whenever the SDK gives null, so
     * entity is non-null in these calls.
     */
    fun onVideoPlayStart(entity: ATAdInfo) {}
    fun onVideoPlayCompleted(entity: ATAdInfo) {}
    fun onReward(entity: ATAdInfo) {}
    fun onVideoPlayFail(errorMsg: String) {}
    fun onRewardVideoAdClosed(entity: ATAdInfo) {}
    fun onAgainReward(entity: ATAdInfo?) {}
    fun onRewardSuccess(entity: ATAdInfo) {}
}
