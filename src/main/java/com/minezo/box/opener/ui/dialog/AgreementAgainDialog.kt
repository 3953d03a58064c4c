/*
 * Builds a modal, centered dialog that asks the user once more to accept the agreements. It has a
 * decline image, an accept image and a tip text in which the user-agreement and privacy-policy
 * titles can be tapped. The constructor loads the layout, wires the buttons and builds the styled
 * text, so callers only chain setSystemSettingViewModel and setListener before showing it. A link
 * tap is passed to SystemSettingsViewModel.agreement with the stored LifecycleOwner, and a button
 * tap goes to the OnListener.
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

/**
 * 再次弹出
 */
class AgreementAgainDialog {
    /**
     * Both callbacks have empty default bodies, so an implementer overrides only the ones it
     * needs.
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
         * This stays null until setSystemSettingViewModel is called, so link taps do nothing
         * before then; because both fields are set together, the safe call on this one also keeps
         * the lateinit mLifecycleOwner from being read unassigned.
         */
        private var mSystemSettingsViewModel: SystemSettingsViewModel? = null
        private lateinit var mLifecycleOwner: LifecycleOwner

        init {
            setContentView(R.layout.dialog_agreement_again)
            setAnimStyle(BaseDialog.ANIM_SCALE)
            setGravity(Gravity.CENTER)
            // 触摸外部不消失
            setCancelable(false)
            setBackgroundDimAmount(0.8f)

            ivUnAgree = findViewById(R.id.iv_un_agree)
            ivAgree = findViewById(R.id.iv_agree)
            tip = findViewById(R.id.tip)


            setOnClickListener(ivUnAgree, ivAgree)

            val tipText = getString(R.string.agreement_again_tip_text)
            val spannableString = RoBotSpannableString(context, tipText)
                .first("《用户协议》")
            // Tapping this span opens the user agreement through the view model, with the key
            // "user_agreement" and its text resource; underline drawing is turned off for the
            // link.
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
            // A transparent highlight hides the tap flash, and a ClickableSpan inside a TextView
            // only receives taps when LinkMovementMethod is installed.
            tip.highlightColor = Color.TRANSPARENT
            tip.movementMethod = LinkMovementMethod.getInstance()

            val last =
                spannableString.textColor(R.color.teal_200).bold()
                    .first("《隐私政策》")
            // The privacy-policy span works the same way, passing the key "privacy_policy" and its
            // own text resource.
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

            // The styled text reaches the TextView only here, after both click spans have been
            // attached.
            last.textColor(R.color.teal_200).bold()
                .also {
                    tip.text = it
                }
        }

        /**
         * Stores the view model and owner together and returns the builder for chaining; the link
         * handlers need both values.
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
                // Declining dismisses the dialog before notifying the listener.
                ivUnAgree -> {
                    dismiss()
                    mListener?.onCancel(dialog)
                }

                // Accepting does not dismiss here; the listener receives the dialog and decides
                // whether to close it.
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
