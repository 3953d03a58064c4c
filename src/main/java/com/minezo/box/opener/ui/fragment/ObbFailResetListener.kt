package com.minezo.box.opener.ui.fragment

import com.minezo.box.lib.BaseDialog
import com.minezo.box.opener.core.extension.getRewardVideoAd
import com.minezo.box.opener.ui.dialog.ResetBlindBoxDialog
import com.minezo.box.opener.util.CheckAdUtils

/**
 * A custom listener for handling reset actions in the `OpenTheBoxFragment`.
 */
class ObbFailResetListener(
    private val fragment: OpenTheBoxFragment
) : ResetBlindBoxDialog.OnListener {

    /**
     * Called when the user confirms the reset action in the dialog.
     *
     * @param dialog The dialog that was confirmed.
     */
    override fun onConfirm(dialog: BaseDialog?) {
        // The log id request and the ad listener events share one timestamp, so events stay linked
        // to the request.
        if (CheckAdUtils.isOpen("YOUR_RESET_AD_PLACEMENT_ID")) {
            // Taken fresh on every confirm, so each ad attempt gets its own log id and event
            // trail.
            val timeStamp = System.currentTimeMillis()
            fragment.adViewModel.getUserAdLogId(
                fragment,
                "YOUR_RESET_AD_PLACEMENT_ID",
                timeStamp
            )
            // The ad listener's reward success and failure callbacks dismiss this loading indicator.
            fragment.showLoading()
            // The box is reset only from ObbFailResetAdListener's reward-success callback; a
            // failed ad dismisses loading and logs, leaving the box unchanged. requireContext and
            // requireActivity throw if the fragment is detached.
            getRewardVideoAd(
                fragment.requireContext(),
                fragment.requireActivity(),
                "YOUR_RESET_AD_PLACEMENT_ID",
                ObbFailResetAdListener(
                    fragment,
                    timeStamp
                )
            )
        } else {
            // Reset the blind box with the ID at the specified position
            fragment.blindBoxList?.let {
                // With ads off, the reset runs at once; a null list does nothing.
                fragment.mViewModel.reset(
                    fragment, it[fragment.changePosition].id.toString()
                )
            }
        }
    }
}
