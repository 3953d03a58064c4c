package com.minezo.box.opener.widget.effect

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A FrameLayout drawn as a rounded card (8dp corners) with a 4dp shadow. A plain colour background
 * from the layout keeps its colour; without one the card is white.
 */
class RoundedShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        val density = resources.displayMetrics.density
        val current = background
        // Other drawables (shapes, images) are kept as they are and get no 8dp corners from here.
        if (current == null || current is ColorDrawable) {
            background = GradientDrawable().apply {
                cornerRadius = 8 * density
                setColor((current as? ColorDrawable)?.color ?: Color.WHITE)
            }
        }
        // The shadow follows the background's outline, and clipToOutline also clips children at
        // the rounded corners.
        elevation = 4 * density
        clipToOutline = true
    }
}
