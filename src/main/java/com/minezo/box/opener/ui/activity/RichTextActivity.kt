/*
 * Displays HTML passed in the launching intent's "content" extra inside a single text view, with
 * the header title taken from an Int "title" extra. Any images in the HTML are resolved by an
 * HtmlImageGetter bound to this activity and that same text view.
 */
package com.minezo.box.opener.ui.activity

import android.os.Build
import android.text.Html

import com.minezo.box.opener.R
import com.minezo.box.opener.base.BaseActivity
import com.minezo.box.opener.base.viewModel.BaseViewModel
import com.minezo.box.opener.data.model.BaseProperties
import com.minezo.box.opener.databinding.ActivityRichTextBinding
import com.minezo.box.opener.util.HtmlImageGetter

class RichTextActivity : BaseActivity<BaseViewModel>() {

    override val baseProperties: BaseProperties by lazy {
        // If the extra is missing, the title falls back to 0.
        val title = intent.getIntExtra("title", 0)
        BaseProperties(
            R.layout.activity_rich_text,
            true,
            title = title,
            initEventAndData = true
        )
    }
    private val binding: ActivityRichTextBinding by lazy { ActivityRichTextBinding.bind(viewParent) }

    override fun onHeaderBack() {
        finish()
    }

    override fun init() {
        // From API 24 on, the flags overload with FROM_HTML_MODE_LEGACY is used. Older versions
        // only offer the overload without flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.tvRichText.text = Html.fromHtml(intent.getStringExtra("content"),
                Html.FROM_HTML_MODE_LEGACY, HtmlImageGetter(
                    this,
                    binding.tvRichText
                ), null)
        } else {
            binding.tvRichText.text = Html.fromHtml(intent.getStringExtra("content"),
                HtmlImageGetter(
                    this,
                    binding.tvRichText
                ), null)
        }
    }
}
