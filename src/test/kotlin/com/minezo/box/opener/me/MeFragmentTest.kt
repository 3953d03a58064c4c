package com.minezo.box.opener.me

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.hjq.http.EasyConfig
import com.minezo.box.opener.R
import com.minezo.box.opener.TestBackend
import com.minezo.box.opener.data.model.SceneConfigResponse
import com.minezo.box.opener.ui.fragment.MeFragment
import com.minezo.box.opener.util.CacheUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MeFragmentTest {

    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            supportFragmentManager.beginTransaction().add(android.R.id.content, MeFragment()).commitNow()
        }
    }

    private val server = TestBackend.reset()
    private val user get() = server.user(EasyConfig.getInstance().headers["DeviceId"]!!)
    private val host by lazy { Robolectric.buildActivity(Host::class.java).setup().get() }

    private fun view(id: Int): View = host.findViewById(id)
    private fun await(cond: () -> Boolean) = TestBackend.awaitMain {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        cond()
    }
    private fun click(v: View, cond: () -> Boolean = { true }) {
        Thread.sleep(510)
        v.performClick()
        await(cond)
    }

    @Test
    fun signInThroughTheWeeklyDialogPaysDayOne() {
        await { (view(R.id.tv_gold) as TextView).text == "500" }
        click(view(R.id.iv_sign_in)) { ShadowDialog.getLatestDialog()?.isShowing == true }
        click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_get)) { user.signedDays.size == 1 }
        await { (view(R.id.tv_gold) as TextView).text == "510" }
    }

    @Test
    fun watchingAVideoPaysTheTaskAndShowsTheCoins() {
        CacheUtil.setSceneConfig(listOf(SceneConfigResponse().apply { top_on_id = "YOUR_REWARD_VIDEO_PLACEMENT_ID"; status = 1 }))
        await { (view(R.id.tv_gold) as TextView).text == "500" }
        click(view(R.id.iv_watch_video)) { user.watchNumber == 1 }
        await { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("获得50枚金币", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_tip).text.toString())
        assertTrue(user.adEvents.any { it["type"].asString == "wakeUpAd" })
        await { (view(R.id.tv_gold) as TextView).text == "550" }
    }
}
