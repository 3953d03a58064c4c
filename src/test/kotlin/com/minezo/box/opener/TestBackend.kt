package com.minezo.box.opener

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import stubserver.BackendServer

/**
 * The backend stand-in on a loopback port, started once for the test JVM; the app's ReleaseServer
 * is pointed at it through the app.server setting.
 */
object TestBackend {
    val server: BackendServer by lazy {
        BackendServer.start(0).also { System.setProperty("app.server", it.url()) }
    }

    /** Fresh server state, and the app pointed at it. */
    fun reset(): BackendServer = server.also { it.reset() }

    /** Runs the main looper until the condition holds (HTTP answers arrive from OkHttp's threads). */
    fun awaitMain(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting on the main looper" }
            Thread.sleep(10)
        }
    }
}
