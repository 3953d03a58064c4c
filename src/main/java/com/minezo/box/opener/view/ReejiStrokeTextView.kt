/*
 * Draws outlined text in a custom font by pairing this TextView with a second, unattached
 * AppCompatTextView whose paint only strokes the glyph outlines. Stroke width and colour come from
 * styled attributes. Every layout pass copies this view's text, layout params, measure specs and
 * bounds onto the stroke view so the two stay aligned. onDraw paints the outline first and then
 * the normal fill on top.
 */
package com.minezo.box.opener.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.minezo.box.opener.R
import com.minezo.box.opener.core.extension.convertDpToPx

class ReejiStrokeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Never added to a parent, so it is measured, laid out and drawn only through the overrides
     * below; it is built with the same attrs so it picks up the same XML text settings.
     */
    private val strokeText = AppCompatTextView(context, attrs, defStyleAttr) //描边文字
    /**
     * Stays 2 when the attribute is absent.
     */
    private var strokeWidth = 2 // 描边宽度
    private var strokeColor = Color.parseColor("#02409C") // 描边颜色

    init {
        // 解析自定义属性（索引 1：描边宽度，索引 0：描边颜色）
        val a = context.obtainStyledAttributes(attrs, R.styleable.ReejiStrokeTextView)
        // The attribute value is read as a plain number and turned into pixels by convertDpToPx
        // below, so 2 gives a two-unit outline on any screen.
        strokeWidth = a.getInt(R.styleable.ReejiStrokeTextView_reejiStrokeWidth, 2)
        // The fallback colour matches the field initializer, so the outline colour is the same
        // whether or not the attribute is set.
        strokeColor = a.getColor(R.styleable.ReejiStrokeTextView_reejiStrokeColor, Color.parseColor("#02409C"))
        // Recycle only after both values are read.
        a.recycle()

        //设置画笔宽度
        strokeText.paint.strokeWidth = context.convertDpToPx(strokeWidth)

        //设置画笔风格为描边
        strokeText.paint.style = Paint.Style.STROKE

        //设置文字样式
        val reejiTypeface = Typeface.createFromAsset(context.assets, "font/reeji.ttf")
        // Both views share this typeface, so outline and fill follow the same glyph shapes.
        strokeText.typeface = reejiTypeface

        //文字颜色
        strokeText.setTextColor(strokeColor)

        //对齐方式
        strokeText.gravity = gravity

        typeface = reejiTypeface

    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        // Keeps the stroke view's size rules identical to this view's.
        strokeText.layoutParams = params
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // 描边显示的文字
        if (strokeText.text == null || strokeText.text != text) {
            // Copies the text only when it differs, then schedules a redraw so the new outline is
            // painted.
            strokeText.text = text
            postInvalidate()
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Same specs as this view, so both resolve to the same measured size.
        strokeText.measure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Same bounds, so the outline sits where this view's text does.
        strokeText.layout(left, top, right, bottom)
    }

    /**
     * Order matters: the fill is drawn last and covers the inner half of the stroke, leaving a
     * visible rim.
     */
    override fun onDraw(canvas: Canvas) {
        //画描边
        strokeText.draw(canvas)

        //画原本文字
        super.onDraw(canvas)
    }
}
