package com.minezo.box.opener

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The app's start command (not part of the test suite; run it by name, see the README):
 * MainApp from the manifest, then the manifest's launcher activity, or -Dlaunch.activity=<class>
 * with -Dlaunch.extras=key=value,... ; each activity it starts is started in turn, as on a
 * device. Prints the visible screen's text and writes target/screenshots/launch.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp {

    @Test
    fun launch() {
        // Without launch.server the in-process test backend is started by reading it. With it, the
        // app is pointed at that server.
        if (System.getProperty("launch.server") == null) TestBackend.server
        else System.setProperty("app.server", System.getProperty("launch.server"))
        val app = ApplicationProvider.getApplicationContext<Application>()
        // As a user would: grant what the manifest asks for and accept the privacy dialog (iv_agree)
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        var intent = System.getProperty("launch.activity")?.let { Intent().setClassName(app, it) }
            ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        System.getProperty("launch.extras")?.split(",")?.filter { "=" in it }?.forEach {
            intent.putExtra(it.substringBefore("="), it.substringAfter("="))
        }
        var activity: Activity? = null
        var agreed: Dialog? = null
        // At most 5 activity starts are followed, for example a splash screen leading to the main
        // one.
        for (hop in 0 until 5) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(cls, intent).setup().get()
            // Each screen gets 2 seconds of wall time, with the main looper idled every 20 ms so
            // posted work runs.
            val end = System.currentTimeMillis() + 2_000
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
                // The dialog already agreed to is skipped, so it is clicked only once.
                val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it !== agreed }
                dialog?.findViewById<View>(R.id.iv_agree)?.let { agreed = dialog; it.performClick() }
            }
            // System pages (no class of the app, e.g. a settings page) are not followed
            intent = shadowOf(app).nextStartedActivity?.takeIf { it.component != null } ?: break
        }
        val screen = activity!!.window.decorView
        // agreed is excluded, so only a dialog still open after the launch is printed and drawn.
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it !== agreed }?.window?.decorView
        println("=== " + activity.javaClass.simpleName)
        printText(screen)
        // The screen, and a dialog showing over it dimmed and centred, as on the device
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        if (dialog != null) {
            println("=== dialog")
            printText(dialog)
            // 0x99000000 is black at alpha 153 of 255, dimming the screen under the dialog.
            canvas.drawColor(0x99000000.toInt())
            // For example, a 1080 px wide screen and an 800 px dialog shift it 140 px right.
            canvas.translate((screen.width - dialog.width) / 2f, (screen.height - dialog.height) / 2f)
            dialog.draw(canvas)
        }
        // The path is relative to the working directory of the run.
        val out = File("target/screenshots/launch.png").apply { parentFile.mkdirs() }
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: " + out.absolutePath)
    }

    private fun printText(view: View) {
        // Hidden views and everything inside them are skipped.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printText(view.getChildAt(i))
    }
}
