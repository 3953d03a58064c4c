package com.minezo.box.opener.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Item container used by several layouts. No layout sets a width:height ratio, so it measures like
 * a plain FrameLayout.
 */
class RatioFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
