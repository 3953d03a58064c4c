package com.minezo.box.opener.ui.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.minezo.box.lib.BaseDialog
import com.minezo.box.opener.R

/**
 * Shows the coins just won (the tip) with a banner below; confirm and close both dismiss it.
 */
class GetCoinsDialog {

    interface OnListener {

        fun onConfirm(dialog: BaseDialog?) {}
        fun onCancel(dialog: BaseDialog?) {}
    }

    class Builder(context: Context, scenario: String) :
        BannerDialogBuilder<Builder>(context, scenario, R.layout.dialog_get_coins) {

        private val ivClose: AppCompatImageView by lazy { findViewById(R.id.iv_close) }
        private val tvTip: AppCompatTextView by lazy { findViewById(R.id.tv_tip) }
        private val ivConfirm: AppCompatImageView by lazy { findViewById(R.id.iv_confirm) }
        private var mListener: OnListener? = null

        init {
            setOnClickListener(ivClose, ivConfirm)
        }

        override fun onClick(view: View) {
            super.onClick(view)
            releaseBanner()
            dismiss()
            if (view === ivConfirm) {
                mListener?.onConfirm(dialog)
            } else if (view === ivClose) {
                mListener?.onCancel(dialog)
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
