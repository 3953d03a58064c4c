package com.minezo.box.opener.ui.dialog

import android.content.Context
import android.text.Html
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.minezo.box.lib.BaseDialog
import com.minezo.box.opener.R

/**
 * 活动说明: the rules as HTML, a close button and a banner slot.
 */
class ActivityTipsDialog {

    interface OnListener {

        fun onConfirm(dialog: BaseDialog?) {}
        fun onCancel(dialog: BaseDialog?) {}
    }

    class Builder(context: Context, scenario: String) :
        BannerDialogBuilder<Builder>(context, scenario, R.layout.dialog_activity_tips) {

        private val ivClose: AppCompatImageView by lazy { findViewById(R.id.iv_close) }
        private val tvHtml: AppCompatTextView by lazy { findViewById(R.id.tv_html) }
        private var mListener: OnListener? = null

        init {
            setOnClickListener(ivClose)
        }

        /**
         * 活动说明 (HTML from the server)
         */
        fun setRichText(richText: String?): Builder {
            tvHtml.text = Html.fromHtml(richText ?: "", Html.FROM_HTML_MODE_LEGACY)
            return this
        }

        override fun onClick(view: View) {
            super.onClick(view)
            if (view === ivClose) {
                releaseBanner()
                mListener?.onCancel(dialog)
            }
        }

        fun setListener(listener: OnListener?): Builder {
            mListener = listener
            return this
        }
    }
}
