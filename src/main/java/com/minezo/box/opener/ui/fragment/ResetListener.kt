/*
 * Handles the reset dialog's buttons: cancel defers to the interface default, and confirm either
 * loads a rewarded video ad or, when that placement is closed, resets the selected blind box
 * directly.
 */
package com.minezo.box.opener.ui.fragment

import com.minezo.box.lib.BaseDialog
import com.minezo.box.opener.core.extension.getRewardVideoAd
import com.minezo.box.opener.ui.dialog.ResetBlindBoxDialog
import com.minezo.box.opener.util.CheckAdUtils

class ResetListener(private val fragment: OpenTheBoxFragment) : ResetBlindBoxDialog.OnListener {
    override fun onCancel(dialog: BaseDialog?) {
        super.onCancel(dialog)
    }

    override fun onConfirm(dialog: BaseDialog?) {//重置
        if (CheckAdUtils.isOpen("YOUR_REWARD_VIDEO_PLACEMENT_ID")) {
            // One timestamp goes to both the ad log request and the ad listener, so they receive
            // the same value.
            val time = System.currentTimeMillis()
            fragment.adViewModel.getUserAdLogId(fragment, "YOUR_REWARD_VIDEO_PLACEMENT_ID", time)//激励视频广告上报
            fragment.showLoading()
            getRewardVideoAd(
                fragment.requireContext(),
                fragment.requireActivity(),
                "YOUR_REWARD_VIDEO_PLACEMENT_ID",
                OpenTheBoxRewardVideoAdListener(fragment, time)
            )
        } else {
            // Does nothing when the list is null; changePosition must be a valid index into it.
            fragment.blindBoxList?.let {
                fragment.mViewModel.reset(fragment, it[fragment.changePosition].id.toString())
            }
        }
    }
}
