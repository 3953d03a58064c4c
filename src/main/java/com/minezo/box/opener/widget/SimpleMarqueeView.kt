package com.minezo.box.opener.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A single-line text that scrolls for ever (marquee). It reports itself focused, so the marquee
 * runs without the view taking focus.
 */
class SimpleMarqueeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.MARQUEE
        // -1 repeats the marquee for ever.
        marqueeRepeatLimit = -1
        // The marquee runs only while the view is selected.
        isSelected = true
    }

    override fun isFocused(): Boolean = true
}
