package com.minezo.box.opener.ui.fragment

import com.minezo.box.lib.BaseDialog
import com.minezo.box.opener.core.extension.getRewardVideoAd
import com.minezo.box.opener.data.model.SignInResponse
import com.minezo.box.opener.ui.dialog.CheckInEveryWeekDialog
import com.minezo.box.opener.util.CacheUtil
import com.minezo.box.opener.util.CheckAdUtils

/**
 * A custom listener for handling weekly sign-in actions in the `OpenTheBoxFragment`.
 */
class CheckInListener(
    private val fragment: OpenTheBoxFragment
) : CheckInEveryWeekDialog.OnListener {

    /**
     * Called when the user cancels the weekly sign-in action.
     *
     * @param dialog The dialog that was cancelled.
     */
    override fun onCancel(dialog: BaseDialog?) {
        // After cancelling, at most one guide is shown: the first guide until it has been seen,
        // then the second guide.
        super.onCancel(dialog)
        // Show guide here
        if (!CacheUtil.isFirstGuide()) {
            fragment.showFirstGuide()
        } else if (!CacheUtil.isSecondGuide()) {
            fragment.showSecondGuide()
        }
    }

    /**
     * Called when the user confirms the weekly sign-in action.
     *
     * @param dialog The dialog that was confirmed.
     * @param signInResponse The response data for the sign-in action.
     */
    override fun onConfirm(dialog: BaseDialog?, signInResponse: SignInResponse) {
        // Stored before the ad starts because the ad listener reads it from the fragment when the
        // reward arrives, not from this parameter.
        fragment.mSignInResponse = signInResponse

        if (CheckAdUtils.isOpen("YOUR_SIGN_IN_AD_PLACEMENT_ID")) {
            val timeStamp = System.currentTimeMillis()
            // The same timestamp is passed to the ad listener so its events match this log id
            // request.
            fragment.adViewModel.getUserAdLogId(
                fragment,
                "YOUR_SIGN_IN_AD_PLACEMENT_ID",
                timeStamp
            )
            fragment.showLoading()
            getRewardVideoAd(
                fragment.requireContext(),
                fragment.requireActivity(),
                "YOUR_SIGN_IN_AD_PLACEMENT_ID",
                SignInAdListener(
                    fragment,
                    timeStamp
                )
            )
        } else {
            // With ads off, sign-in goes straight through with the confirmed response and nothing
            // is shown in between.
            fragment.mViewModel.signIn(fragment, signInResponse)
        }
    }
}
