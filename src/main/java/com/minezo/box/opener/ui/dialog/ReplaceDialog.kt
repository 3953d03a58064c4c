package com.minezo.box.opener.ui.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.minezo.box.lib.BaseDialog
import com.minezo.box.opener.R

class ReplaceDialog {

    interface OnListener {

        fun onConfirm(dialog: BaseDialog?)
    }

    /**
     * Builder for the replace confirmation (tip, confirm, cancel, banner slot).
     */
    class Builder(context: Context, scenario: String) :
        BannerDialogBuilder<Builder>(context, scenario, R.layout.dialog_replace) {

        private val tvTip: AppCompatTextView by lazy { findViewById(R.id.tip) }
        private val ivConfirm: AppCompatImageView by lazy { findViewById(R.id.iv_confirm) }
        private val ivCancel: AppCompatImageView by lazy { findViewById(R.id.iv_cancel) }
        private var mListener: OnListener? = null

        init {
            setOnClickListener(ivConfirm, ivCancel)
        }

        override fun onClick(view: View) {
            super.onClick(view)
            // Both buttons release the banner and close the dialog (the callers never dismiss it);
            // confirm then hands over to the listener.
            releaseBanner()
            dismiss()
            if (view === ivConfirm) {
                mListener?.onConfirm(dialog)
            }
        }

        fun setTip(tip: String): Builder {
            tvTip.text = tip
            return this
        }

        fun setListener(listener: OnListener?): Builder {
            mListener = listener
            return this
        }
    }
}
