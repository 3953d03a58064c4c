package com.minezo.box.opener.ui.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.minezo.box.lib.BaseDialog
import com.minezo.box.opener.R

/**
 * 重置盲盒: asks whether to reset the current box, with a banner when its ad place is open.
 */
class ResetBlindBoxDialog {

    interface OnListener {

        fun onConfirm(dialog: BaseDialog?) {}
        fun onCancel(dialog: BaseDialog?) {}
    }

    /**
     * Both buttons release the banner and close the dialog before the listener is told.
     */
    class Builder(context: Context, scenario: String) :
        BannerDialogBuilder<Builder>(context, scenario, R.layout.dialog_reset_blind_box) {

        private val tvTip: AppCompatTextView by lazy { findViewById(R.id.tip) }
        private val ivConfirm: AppCompatImageView by lazy { findViewById(R.id.iv_confirm) }
        private val ivCancel: AppCompatImageView by lazy { findViewById(R.id.iv_cancel) }
        private var mListener: OnListener? = null

        init {
            setOnClickListener(ivConfirm, ivCancel)
        }

        fun setTip(tip: String?): Builder {
            tvTip.text = tip
            return this
        }

        fun setListener(listener: OnListener?): Builder {
            mListener = listener
            return this
        }

        override fun onClick(view: View) {
            super.onClick(view)
            releaseBanner()
            dismiss()
            if (view === ivConfirm) {
                mListener?.onConfirm(dialog)
            } else if (view === ivCancel) {
                mListener?.onCancel(dialog)
            }
        }
    }
}
