package com.minezo.box.opener

import android.os.Looper
import android.view.View
import com.anythink.rewardvideo.api.ATRewardVideoAd
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.BackendServer
import java.time.Duration

/**
 * The backend stand-in on a loopback port, started once for the test JVM; the app's ReleaseServer
 * is pointed at it through the app.server setting.
 */
object TestBackend {
    /**
     * Port 0 lets the system choose a free port. The property is set inside the lazy block, so any
     * test that calls reset() before building a screen already has the app pointed at this URL.
     */
    val server: BackendServer by lazy {
        BackendServer.start(0).also { System.setProperty("app.server", it.url()) }
    }

    /** Fresh server state, and the app pointed at it; rewarded videos play to their reward. */
    fun reset(): BackendServer = server.also {
        it.reset()
        ATRewardVideoAd.noFill = false
        ATRewardVideoAd.closedEarly = false
    }

    /** The loading dialog is on screen. */
    fun loading() = ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.loading_tips) != null }

    /** Runs the main looper until the condition holds (HTTP answers arrive from OkHttp's threads). */
    fun awaitMain(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        // The deadline uses wall-clock time, not the looper's clock, because the answers come from
        // other threads. The 10 ms sleep gives those threads time to deliver.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting on the main looper" }
            Thread.sleep(10)
        }
    }

    /** Runs the main looper, its clock too (animations, delays), until cond holds. */
    fun await(cond: () -> Boolean) = awaitMain {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        cond()
    }

    /** Clicks once the single-click guard's 500 ms have passed, then awaits cond. */
    fun click(v: View, cond: () -> Boolean = { true }) {
        // 510 ms of real time is just past the 500 ms guard, so the previous click cannot swallow
        // this one.
        Thread.sleep(510)
        v.performClick()
        await(cond)
    }
}
