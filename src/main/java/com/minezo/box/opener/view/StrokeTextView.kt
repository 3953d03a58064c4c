/*
 * Draws outlined text by pairing this TextView with a second, unattached AppCompatTextView whose
 * paint only strokes the glyphs, using a fixed width of 2 through convertDpToPx and a fixed
 * colour. Each constructor creates the stroke view with the same arguments it received and then
 * calls init(). During layout, the stroke view receives this view's text, layout params, measure
 * specs and bounds. onDraw paints the outline first, with the normal text on top.
 */
package com.minezo.box.opener.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.minezo.box.opener.core.extension.convertDpToPx

//从 AppCompatTextView派生
class StrokeTextView : AppCompatTextView {
    /**
     * Assigned in every constructor before init() runs, because init() reads it.
     */
    private val strokeText: AppCompatTextView //描边文字

    constructor(context: Context) : super(context) {
        strokeText = AppCompatTextView(context)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        strokeText = AppCompatTextView(context, attrs)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        strokeText = AppCompatTextView(context, attrs, defStyle)
        init()
    }


    /**
     * Gravity is copied once here, so later gravity changes on this view do not reach the outline.
     */
    fun init() {
        //设置画笔宽度
        strokeText.paint.strokeWidth = context.convertDpToPx(2)
        //设置画笔风格为描边
        strokeText.paint.style = Paint.Style.STROKE
        //文字颜色
        strokeText.setTextColor(Color.parseColor("#5C1485"))
        //对齐方式
        strokeText.gravity = gravity
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        // Gives the stroke view the same size rules as this view.
        strokeText.layoutParams = params
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // 描边显示的文字
        if (strokeText.text == null || strokeText.text != text) {
            // Updates the outline text only when it has changed and schedules a redraw.
            strokeText.text = text
            postInvalidate()
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Measured with identical specs so both views end up the same size.
        strokeText.measure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Same bounds keep the outline aligned with the fill text.
        strokeText.layout(left, top, right, bottom)
    }

    /**
     * Outline first, fill second, so the fill covers the inner part of the stroke.
     */
    override fun onDraw(canvas: Canvas) {
        //画描边
        strokeText.draw(canvas)

        //画原本文字
        super.onDraw(canvas)
    }
}
