/*
 * Exercises the Me tab inside MainActivity against TestBackend. It covers tab switching, the
 * events the Me tab sends to other tabs, a watch-video task, coins refreshed on resume, exit by
 * back press, and a sign-in after an ad. The activity controller is lazy, so the activity is set
 * up on first use, after each test has edited the cache or the server seed. Helpers find views
 * inside the MeFragment and the latest showing dialog that holds a given view.
 */
package com.minezo.box.opener.me

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.hjq.http.EasyConfig
import com.minezo.box.opener.R
import com.minezo.box.opener.TestBackend
import com.minezo.box.opener.TestBackend.await
import com.minezo.box.opener.TestBackend.click
import com.minezo.box.opener.data.model.SystemSettingResponse
import com.minezo.box.opener.ui.activity.MainActivity
import com.minezo.box.opener.ui.fragment.MeFragment
import com.minezo.box.opener.util.CacheUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MeTabTest {

    private val server = TestBackend.reset()
    private val user get() = server.user(EasyConfig.getInstance().headers["DeviceId"]!!)
    /**
     * Lazy, so the activity is not built until a test first touches main, letting cache and seed
     * edits made at the start of the test come first.
     */
    private val controller by lazy { Robolectric.buildActivity(MainActivity::class.java).setup() }
    private val main get() = controller.get()
    private val pager get() = main.findViewById<ViewPager>(R.id.mViewPager)

    /**
     * Uses the first MeFragment among the activity's fragments; requireView() throws if that
     * fragment has no view yet.
     */
    private fun me(id: Int): View = main.supportFragmentManager.fragments.first { it is MeFragment }.requireView().findViewById(id)
    private fun gold() = (me(R.id.tv_gold) as TextView).text.toString()
    /** The latest showing dialog that holds view [id]: the kept tabs show their own dialogs too. */
    private fun dialog(id: Int) = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }
    private fun tab(position: Int) = main.findViewById<RecyclerView>(R.id.mNavigationView).getChildAt(position).performClick()

    @Test
    fun tabsEventSwitchesAndAWatchedVideoTask() {
        // Caches the seed's system_setting parsed by Gson, so the tab bar follows the seed's
        // plates.
        CacheUtil.setSystemConfig(Gson().fromJson(server.state().seed["system_setting"], SystemSettingResponse::class.java))
        // Position 3 is the Me page, which the pager check confirms.
        tab(3)
        assertEquals(3, pager.currentItem)
        await { gold() == "500" }
        assertEquals("游客10001", (me(R.id.tv_me_name) as TextView).text.toString())

        // checkInBenefitsEvent: to the punch-card welfare tab, which follows the one "9" tab.
        click(me(R.id.iv_to_sign_in)) { pager.currentItem == 1 }
        tab(3)
        // Watch-video task, ad place closed: paid at once, then the coins dialog.
        click(me(R.id.iv_watch_video)) { user.watchNumber == 1 && dialog(R.id.tv_tip) != null }
        // 500 start coins plus the 50 paid for the video gives 550.
        assertEquals(550, user.coins)
        assertEquals("获得50枚金币", dialog(R.id.tv_tip)!!.findViewById<TextView>(R.id.tv_tip).text.toString())
        await { gold() == "550" }
        // openBoxEvent from the dialog's confirm, goldEvent from the box tab's coin bar.
        click(dialog(R.id.tv_tip)!!.findViewById(R.id.iv_confirm)) { pager.currentItem == 0 }
        click(main.findViewById(R.id.ll_coin)) { pager.currentItem == 3 }
        // Coins won on another screen (a nine-palace prize, a card task) show on coming back.
        synchronized(server) { user.coins = 700 }
        controller.pause().resume()
        await { gold() == "700" }

        // The first back press only shows the exit toast and keeps the activity; the second one
        // finishes it.
        main.onBackPressed()
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun signInAfterTheVideoPaysTheDay() {
        synchronized(server) {
            // Adds an open scene for the sign-in placement; the wait below requires the app's
            // cached scene list to have two entries.
            server.state().seed.getAsJsonArray("scene_config").add(JsonObject().apply {
                addProperty("top_on_id", "YOUR_SIGN_IN_AD_PLACEMENT_ID")
                addProperty("status", 1)
            })
        }
        tab(3)
        await { gold() == "500" && CacheUtil.getSceneConfig().size == 2 }
        click(me(R.id.iv_sign_in)) { dialog(R.id.iv_get) != null }
        click(dialog(R.id.iv_get)!!.findViewById(R.id.iv_get)) { user.signedDays.size == 1 }
        // 500 plus 10 for the day gives 510, and the server must have logged an ad event with the
        // sign-in placement.
        assertEquals(510, user.coins)
        assertTrue(user.adEvents.any { it["top_on_id"].asString == "YOUR_SIGN_IN_AD_PLACEMENT_ID" })
        await { gold() == "510" && me(R.id.rl_skin).visibility == View.GONE }
    }
}
