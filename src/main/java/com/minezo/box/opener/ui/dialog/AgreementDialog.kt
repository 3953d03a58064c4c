/*
 * Builds the modal, centered agreement prompt: a decline image, an accept image and a tip text in
 * which the user-agreement and privacy-policy titles can be tapped. All setup runs in the
 * constructor. Callers then chain setSystemSettingViewModel to enable the links and setListener to
 * receive button taps, before showing the dialog. A link tap calls
 * SystemSettingsViewModel.agreement with the saved LifecycleOwner, a key string and a text
 * resource. Decline dismisses the dialog, while accept leaves dismissal to the listener.
 */
package com.minezo.box.opener.ui.dialog

import android.content.Context
import android.graphics.Color
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner

import com.minezo.box.lib.BaseDialog
import com.minezo.box.opener.R
import com.minezo.box.opener.viewModel.SystemSettingsViewModel
import com.minezo.box.opener.widget.RoBotSpannableString

class AgreementDialog {
    /**
     * The callbacks default to doing nothing, so a caller may implement only onConfirm or only
     * onCancel.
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

        /**
         * Null until setSystemSettingViewModel runs, so taps on the links are ignored before then;
         * the safe call also guards the lateinit mLifecycleOwner, which is assigned in the same
         * call.
         */
        private var mSystemSettingsViewModel: SystemSettingsViewModel? = null
        private lateinit var mLifecycleOwner: LifecycleOwner

        init {
            setContentView(R.layout.dialog_agreement)
            setAnimStyle(BaseDialog.ANIM_SCALE)
            setGravity(Gravity.CENTER)
            // 触摸外部不消失
            setCancelable(false)
            setBackgroundDimAmount(0.8f)

            ivUnAgree = findViewById(R.id.iv_un_agree)
            ivAgree = findViewById(R.id.iv_agree)
            tip = findViewById(R.id.tip)
            setOnClickListener(ivUnAgree, ivAgree)

            val tipText = getString(R.string.agreement_tip_text)
            val spannableString = RoBotSpannableString(context, tipText)
                .first("《用户协议》")
            // Removing the underline leaves the link marked only by its styling; a tap opens the
            // user agreement using the key "user_agreement".
            spannableString.applySpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    mSystemSettingsViewModel?.agreement(
                        mLifecycleOwner,
                        "user_agreement", R.string.user_agreement_text
                    )
                }
            })
            // LinkMovementMethod is what lets a ClickableSpan in a TextView receive taps, and the
            // transparent highlight suppresses the flash shown on press.
            tip.highlightColor = Color.TRANSPARENT
            tip.movementMethod = LinkMovementMethod.getInstance()

            val last = spannableString.textColor(R.color.teal_200).bold()
                .first("《隐私政策》")
            // The second span opens the privacy policy in the same way, with the key
            // "privacy_policy".
            last.applySpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    mSystemSettingsViewModel?.agreement(
                        mLifecycleOwner,
                        "privacy_policy",
                        R.string.privacy_policy_text
                    )
                }
            })
            tip.highlightColor = Color.TRANSPARENT
            tip.movementMethod = LinkMovementMethod.getInstance()

            // The text is assigned only once both spans are in place.
            last.textColor(R.color.teal_200).bold()
                .also {
                    tip.text = it
                }
        }

        /**
         * Returns the builder for chaining; the click handlers above read both stored values.
         */
        fun setSystemSettingViewModel(
            systemSettingsViewModel: SystemSettingsViewModel,
            lifecycleOwner: LifecycleOwner,
        ): Builder {
            mSystemSettingsViewModel = systemSettingsViewModel
            mLifecycleOwner = lifecycleOwner
            return this
        }

        override fun onClick(v: View?) {
            super.onClick(v)
            when (v) {
                // On decline the dialog is dismissed first, then onCancel is called.
                ivUnAgree -> {
                    dismiss()
                    mListener?.onCancel(dialog)
                }

                // Accept only notifies; closing the dialog is left to the listener.
                ivAgree -> {
                    mListener?.onConfirm(dialog)
                }
            }
        }


        fun setListener(listener: OnListener?): Builder {
            mListener = listener
            return this
        }
    }
}
