package com.minezo.box.opener.ui.fragment

import com.minezo.box.lib.BaseDialog
import com.minezo.box.opener.core.extension.getRewardVideoAd
import com.minezo.box.opener.ui.dialog.ResetBlindBoxDialog
import com.minezo.box.opener.util.CheckAdUtils

/**
 * A custom listener for handling reset actions in the `OpenTheBoxFragment`.
 */
class RetryResetListener(
    private val fragment: OpenTheBoxFragment
) : ResetBlindBoxDialog.OnListener {

    /**
     * Called when the user confirms the reset action in the dialog.
     *
     * @param dialog The dialog that was confirmed.
     */
    override fun onConfirm(dialog: BaseDialog?) {
        // Same placement id as ObbFailResetListener, so one placement switch turns ads on or off
        // for both reset paths.
        if (CheckAdUtils.isOpen("YOUR_RESET_AD_PLACEMENT_ID")) {
            val timeStamp = System.currentTimeMillis()
            // The log id request and every ad event below share this one timestamp, so the
            // timestamp is what ties them together; create a new one per ad request.
            fragment.adViewModel.getUserAdLogId(
                fragment,
                "YOUR_RESET_AD_PLACEMENT_ID",
                timeStamp
            )
            // Loading is dismissed in the reward-success and reward-failure callbacks of the ad
            // listener.
            fragment.showLoading()
            // RetryResetAdListener resets the box only on reward success; on failure loading is
            // dismissed and the box stays as it was. requireContext and requireActivity throw if
            // the fragment is no longer attached.
            getRewardVideoAd(
                fragment.requireContext(),
                fragment.requireActivity(),
                "YOUR_RESET_AD_PLACEMENT_ID",
                RetryResetAdListener(
                    fragment,
                    timeStamp
                )
            )
        } else {
            // Reset the blind box with the ID at the specified position
            fragment.blindBoxList?.let {
                // With ads off, the reset happens at once with no reward step; a null list means
                // nothing is reset.
                fragment.mViewModel.reset(
                    fragment, it[fragment.changePosition].id.toString()
                )
            }
        }
    }
}
