package com.minezo.box.opener.core.extension

import android.app.Activity
import android.content.Context
import com.anythink.rewardvideo.api.ATRewardVideoAd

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
