/*
 * Wraps a click lambda and drops any click less than DELAY after the last accepted one. For
 * example, clicks at 1000, 1300 and 1500 ms run only at 1000 and 1500.
 */
package com.minezo.box.opener.core.extension

import android.view.View

/**
 * 防过快点击扩展-View
 */
class OnSingleClickListener(listener: (View) -> Unit) : View.OnClickListener {

    private var prevTime: Long = 0

    companion object {
        private const val DELAY = 500L  // 快速点击的判定阈值, 单位ms
    }

    private val listener = View.OnClickListener {
        listener(it)
    }

    override fun onClick(view: View?) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - prevTime < DELAY) {
            return
        }
        // Only accepted clicks move prevTime, so dropped clicks don't extend the wait.
        prevTime = currentTime
        listener.onClick(view)
    }
}
