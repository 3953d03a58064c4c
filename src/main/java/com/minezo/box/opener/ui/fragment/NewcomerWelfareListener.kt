package com.minezo.box.opener.ui.fragment

import com.minezo.box.lib.BaseDialog
import com.minezo.box.opener.ui.dialog.NewcomerWelfareDialog

/**
 * A custom listener for handling newcomer welfare actions in the `OpenTheBoxFragment`.
 */
class NewcomerWelfareListener(
    private val fragment: OpenTheBoxFragment
) : NewcomerWelfareDialog.OnListener {

    /**
     * Called when the user confirms the newcomer welfare action.
     *
     * @param dialog The dialog that was confirmed.
     * @param skinId The ID of the skin.
     * @param skinImg The image of the skin.
     */
    override fun onConfirm(dialog: BaseDialog?, skinId: String, skinImg: String) {
        // Get the newcomer welfare
        fragment.newcomerWelfareViewModel.getNewWelfare(fragment, skinId, skinImg)
    }
}
