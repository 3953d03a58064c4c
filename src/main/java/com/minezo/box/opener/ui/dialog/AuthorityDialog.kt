/*
 * Builds a modal, centered permission dialog with decline and accept image buttons. Both buttons
 * dismiss the dialog and then report the choice to an OnListener. The layout, animation, dim
 * amount and click wiring are all set in the constructor, so callers only chain setListener before
 * showing it.
 */
package com.minezo.box.opener.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner

import com.minezo.box.lib.BaseDialog
import com.minezo.box.opener.R
import com.minezo.box.opener.viewModel.SystemSettingsViewModel

class AuthorityDialog {
    /**
     * Both callbacks default to empty bodies, so implementers override only what they need.
     */
    interface OnListener {
        /**
         * 点击取消
         */
        fun onCancel(dialog: BaseDialog?) {}

        /**
         * 点击确定
         */
        fun onConfirm(dialog: BaseDialog?) {}
    }

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        private val ivUnAgree: AppCompatImageView
        private val ivAgree: AppCompatImageView
        private val tip: AppCompatTextView

        private var mListener: OnListener? = null

        private lateinit var mSystemSettingsViewModel: SystemSettingsViewModel
        private lateinit var mLifecycleOwner: LifecycleOwner

        init {
            setContentView(R.layout.dialog_authority)
            setAnimStyle(BaseDialog.ANIM_SCALE)
            setGravity(Gravity.CENTER)
            // 触摸外部不消失
            setCancelable(false)
            setBackgroundDimAmount(0.8f)

            ivUnAgree = findViewById(R.id.iv_un_agree)
            ivAgree = findViewById(R.id.iv_agree)
            tip = findViewById(R.id.tip)

            // Taps on both images arrive in the onClick override, which tells them apart by
            // reference.
            setOnClickListener(ivUnAgree, ivAgree)
        }

        override fun onClick(v: View?) {
            super.onClick(v)
            when (v) {
                // Both branches dismiss first and then notify, so the listener runs after the
                // dialog has been asked to close.
                ivUnAgree -> {
                    dismiss()
                    mListener?.onCancel(dialog)
                }

                ivAgree -> {
                    dismiss()
                    mListener?.onConfirm(dialog)
                }
            }
        }


        /**
         * A null listener is allowed; clicks then only dismiss the dialog.
         */
        fun setListener(listener: OnListener?): Builder {
            mListener = listener
            return this
        }
    }
}
