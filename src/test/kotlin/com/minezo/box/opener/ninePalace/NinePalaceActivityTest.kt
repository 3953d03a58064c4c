/*
 * Tests the nine-palace draw screen, each test opening NinePalaceActivity once its view model
 * holds the grid. The server's draw is fixed through a Random subclass, and the tests check the
 * cell where the spin stops, the prize and the server's draw counters. places() writes open ad
 * placements into CacheUtil to choose the ad or no-ad path. idleFor moves the looper clock so the
 * spin animations finish, and an @After method puts a fresh Random back on the server.
 */
package com.minezo.box.opener.ninePalace

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.hjq.http.EasyConfig
import com.minezo.box.opener.R
import com.minezo.box.opener.TestBackend
import com.minezo.box.opener.data.model.SceneConfigResponse
import com.minezo.box.opener.ui.activity.NinePalaceActivity
import com.minezo.box.opener.util.CacheUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Random

@RunWith(RobolectricTestRunner::class)
class NinePalaceActivityTest {

    /**
     * Every given id becomes an open scene; called with no ids it caches an empty list, so every
     * ad is off.
     */
    private fun places(vararg open: String) =
        CacheUtil.setSceneConfig(open.map { SceneConfigResponse().apply { top_on_id = it; status = 1 } })

    private fun openScreen(): NinePalaceActivity {
        val activity = Robolectric.buildActivity(NinePalaceActivity::class.java).setup().get()
        // The screen is returned only once the grid response has reached its LiveData.
        TestBackend.awaitMain { activity.mViewModel.ninePalaceResponseLiveData.value != null }
        return activity
    }

    @After
    fun randomDraws() {
        // Replaces the fixed Random a test installed, so its draws do not carry into later tests.
        TestBackend.server.state().random = Random()
    }

    @Test
    fun rewardedFreeDrawStopsOnTheServersCellAndGrantsItsCoins() {
        val server = TestBackend.reset()
        // The server picks index 2: cell id "3", 20 coins.
        server.state().random = object : Random() { override fun nextInt(bound: Int) = 2 }
        places("YOUR_REWARD_VIDEO_SCENARIO_ID", "YOUR_NATIVE_SCENARIO_ID")
        val activity = openScreen()
        val user = server.user(EasyConfig.getInstance().headers["DeviceId"])
        val coins = user.coins
        assertEquals("20金币", activity.findViewById<TextView>(R.id.tv_third).text.toString())
        // The native placement is open, so an ad view has been added to the container.
        assertTrue(activity.findViewById<FrameLayout>(R.id.fl_ad_view).childCount > 0)

        val button = activity.findViewById<View>(R.id.iv_fee_lottery)
        button.performClick()
        TestBackend.awaitMain { activity.mViewModel.luckyPositionLiveData.value != null }
        // The stop position equals the server's index 2, and the button stays disabled while the
        // draw runs.
        assertEquals(2, activity.mViewModel.luckyPositionLiveData.value)
        assertFalse(button.isEnabled)
        assertTrue(user.adEvents.any { it["type"].asString == "clickAdRewardSuccess" })

        // Six seconds on the looper clock let the spin finish, so the third cell shows the
        // selected background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        val third = activity.findViewById<View>(R.id.rl_third).background
        assertEquals(R.mipmap.ic_lucky_sel_bg, shadowOf(third).createdFromResId)
        // The coin dialog is the shown dialog with a tip.
        val tip = { ShadowDialog.getShownDialogs().firstNotNullOfOrNull { it.findViewById<TextView>(R.id.tv_tip) } }
        TestBackend.awaitMain { tip() != null }
        assertEquals("获得20枚金币", tip()!!.text.toString())
        // Once the prize is paid the server holds no pending draw, and the coins rise by exactly
        // 20.
        assertEquals(null, user.sudokuPending)
        assertEquals(coins + 20, user.coins)
    }

    @Test
    fun freeDrawWithAdsOffRevealsTheSkinWonAndTheNextDrawThatDayIsRefused() {
        val server = TestBackend.reset()
        // Index 1: cell id "2", skin 7.
        server.state().random = object : Random() { override fun nextInt(bound: Int) = 1 }
        places()
        val activity = openScreen()
        // The reveal overlay shows when the prize arrives (it hides itself after its animations).
        var revealed = false
        // observeForever needs no lifecycle; it reads the overlay's visibility at the moment each
        // prize is emitted, before the overlay's animations hide it again.
        activity.mViewModel.openBoxLiveData.observeForever {
            revealed = activity.findViewById<View>(R.id.rl_skin).visibility == View.VISIBLE
        }
        activity.findViewById<View>(R.id.iv_fee_lottery).performClick()
        val user = server.user(EasyConfig.getInstance().headers["DeviceId"])
        TestBackend.awaitMain { activity.mViewModel.luckyPositionLiveData.value == 1 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        TestBackend.awaitMain { activity.mViewModel.openBoxLiveData.value != null }
        assertTrue(user.skins.containsKey(7L))
        assertTrue(revealed)
        // The coin refresh event has been posted, with an empty string as its value.
        assertEquals("", activity.eventViewModel.refreshCoinsEvent.value)
        // The zoom-out has hidden the overlay and left the back face as it was for the next reveal.
        TestBackend.await { activity.findViewById<View>(R.id.rl_skin).visibility == View.GONE }
        assertEquals(1f, activity.findViewById<View>(R.id.back_view).alpha)

        // A second screen reads the used draw from the server, so its button starts disabled and
        // shows the run-out image.
        val again = openScreen()
        val button = again.findViewById<View>(R.id.iv_fee_lottery)
        assertFalse(button.isEnabled)
        assertEquals(R.mipmap.ic_run_out, shadowOf(button.background).createdFromResId)
        // Calls luckyDraw directly, bypassing the disabled button; the server refuses with the
        // toast and the draw count stays at 1.
        again.mViewModel.luckyDraw(again)
        TestBackend.awaitMain { ShadowToast.getTextOfLatestToast() == "今日已抽完次数" }
        assertEquals(1, user.sudokuDraws)
    }

    @Test
    fun aVideoClosedBeforeItsRewardDrawsNothingAfterARewardedDrawWasRefused() {
        val server = TestBackend.reset()
        places("YOUR_REWARD_VIDEO_SCENARIO_ID")
        val activity = openScreen()
        val user = server.user(EasyConfig.getInstance().headers["DeviceId"])
        // Today's draw is taken elsewhere after the screen opened: the rewarded draw is refused.
        synchronized(server) { user.sudokuDraws = 1 }
        val button = activity.findViewById<View>(R.id.iv_fee_lottery)
        button.performClick()
        TestBackend.awaitMain { ShadowToast.getTextOfLatestToast() == "今日已抽完次数" }
        synchronized(server) { user.sudokuDraws = 0 }
        // A test flag on ATRewardVideoAd that makes the video close before its reward.
        ATRewardVideoAd.closedEarly = true
        TestBackend.click(button) { !TestBackend.loading() }
        // Waits half a second and then drains the main looper, so any late callback has run before
        // checking that no draw was counted.
        Thread.sleep(500)
        TestBackend.awaitMain { true }
        assertEquals(0, user.sudokuDraws)
    }
}
