package com.minezo.box.opener.widget

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Styled text built by selecting a part of it (first) and applying spans to that part. The
 * selection starts as the whole text; a target that is not found selects nothing.
 */
class RoBotSpannableString(private val context: Context, text: String) : SpannableStringBuilder(text) {

    private var start = 0
    private var end = text.length

    /**
     * Selects the first occurrence of target.
     */
    fun first(target: String): RoBotSpannableString {
        // Searches the whole built text, so only the first match can be selected.
        start = toString().indexOf(target)
        // A missing target sets both to -1, so applySpan does nothing until the next first(). "a
        // bc" with target "bc" gives start 2, end 4.
        end = if (start < 0) start else start + target.length
        return this
    }

    fun applySpan(span: Any): RoBotSpannableString {
        // Also skips an empty selection (empty text or empty target), which would give a
        // zero-length span.
        if (start >= 0 && end > start) {
            setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return this
    }

    fun textColor(@ColorRes id: Int): RoBotSpannableString =
        applySpan(ForegroundColorSpan(ContextCompat.getColor(context, id)))

    fun bold(): RoBotSpannableString = applySpan(StyleSpan(Typeface.BOLD))
}
