package com.minezo.box.opener.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

/**
 * A RecyclerView that scrolls itself by a few pixels every few milliseconds between start() and
 * stop(). The posted task holds the view only weakly; it also stops when the view is detached.
 */
class AutoPollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private val autoPollTask = AutoPollTask(this)
    private var running = false

    fun start() {
        // Removes any pending task first, so repeated start() calls never queue a second loop.
        stop()
        running = true
        postDelayed(autoPollTask, DELAY_MS)
    }

    fun stop() {
        running = false
        removeCallbacks(autoPollTask)
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }

    private class AutoPollTask(view: AutoPollRecyclerView) : Runnable {
        private val reference = WeakReference(view)

        override fun run() {
            // Once the view has been collected the loop ends without reposting.
            val view = reference.get() ?: return
            // A false running ends the loop here instead of scheduling the next step.
            if (view.running) {
                view.scrollBy(STEP_PX, STEP_PX)
                view.postDelayed(this, DELAY_MS)
            }
        }
    }

    private companion object {
        /**
         * 16 ms is about one frame at 60 Hz. At 2 px a step the list moves about 125 px a second
         * on each axis.
         */
        const val DELAY_MS = 16L
        const val STEP_PX = 2
    }
}
