/*
 * Tests the rewarded-video gate and the banner ad against the test backend. scene() adds a
 * placement with a status to the server's scene config, loads it through MainViewModel and caches
 * it, and CheckAdUtils.isOpen then decides the path. freeOpen() repeats the fragment's flow:
 * isCanFreeObb answers through adLiveData, and an open placement plays a video before obb, while a
 * closed one calls obb at once. events() waits for an exact number of stored ad events and checks
 * that they share one timestamp.
 */
package com.minezo.box.opener.ad

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.anythink.banner.api.ATBannerView
import com.google.gson.JsonObject
import com.hjq.http.EasyConfig
import com.minezo.box.opener.R
import com.minezo.box.opener.TestBackend
import com.minezo.box.opener.core.extension.RewardVideoAdListener
import com.minezo.box.opener.core.extension.getRewardVideoAd
import com.minezo.box.opener.ui.dialog.LogoutDialog
import com.minezo.box.opener.util.CacheUtil
import com.minezo.box.opener.util.CheckAdUtils
import com.minezo.box.opener.viewModel.AdViewModel
import com.minezo.box.opener.viewModel.MainViewModel
import com.minezo.box.opener.viewModel.OpenTheBoxViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubserver.User

@RunWith(RobolectricTestRunner::class)
class AdGateTest {

    /**
     * The activity is the lifecycle owner for the observers and the host for ads and dialogs.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val adViewModel = AdViewModel()
    private val boxViewModel = OpenTheBoxViewModel()
    private val server = TestBackend.reset()
    /**
     * The listener's callbacks are recorded here in the order they fire.
     */
    private val calls = ArrayList<String>()

    /**
     * The server's threads change its users, so they are read under its lock.
     */
    private fun user(): User? = synchronized(server) { server.user(EasyConfig.getInstance().headers["DeviceId"]) }

    /** Sets the place's status in the server's scene config, which MainViewModel loads and MainActivity caches. */
    private fun scene(place: String, status: Int) {
        // The entry is appended to the seeded scene_config array, so MainViewModel's next load
        // returns it.
        synchronized(server) {
            server.state().seed.getAsJsonArray("scene_config").add(JsonObject().apply {
                addProperty("top_on_id", place)
                addProperty("status", status)
            })
        }
        val main = MainViewModel()
        main.sceneConfig(activity)
        TestBackend.awaitMain { main.sceneConfigResponseListLiveData.value != null }
        // The loaded list is cached, because the gate reads the cached scene config.
        CacheUtil.setSceneConfig(main.sceneConfigResponseListLiveData.value!!)
    }

    /** OpenTheBoxFragment's free open: isCanFreeObb, then the rewarded-video gate, then obb type "2". */
    private fun freeOpen() {
        val place = "YOUR_FREE_OPEN_BOX_PLACEMENT_ID"
        adViewModel.adLiveData.observe(activity) {
            if (CheckAdUtils.isOpen(place)) {
                // One timestamp is shared by the log id request and every event of this ad, which
                // events() then checks.
                val ts = System.currentTimeMillis()
                adViewModel.getUserAdLogId(activity, place, ts)
                getRewardVideoAd(activity, activity, place, object : RewardVideoAdListener {
                    override fun onRewardedVideoAdLoaded() {
                        calls += "loaded"
                        adViewModel.topOnAdEvent(activity, "showAdSuccess", ts)
                    }

                    override fun onRewardedVideoAdPlayEnd() {
                        calls += "playEnd"
                        adViewModel.topOnAdEvent(activity, "videoWatchComplete", ts)
                    }

                    override fun onRewardedSuccess() {
                        calls += "reward"
                        // obb runs only after the reward, so a video that closes early opens no
                        // box.
                        boxViewModel.obb(activity, "1", "2")
                    }
                })
            } else {
                boxViewModel.obb(activity, "1", "2")
            }
        }
        // Starts the flow. Everything above runs when the server answers into adLiveData.
        adViewModel.isCanFreeObb(activity, "1")
        // Waits until obb has answered on either path.
        TestBackend.awaitMain { boxViewModel.obbLiveData!!.value != null }
    }

    /** The ad events the server stored, by type; all carry the one timestamp of their ad. */
    private fun events(count: Int): Map<String, JsonObject> {
        // Waits for the exact count first, because associateBy below keeps only one event per
        // type.
        TestBackend.awaitMain { user()!!.adEvents.size == count }
        val events = synchronized(server) { user()!!.adEvents.associateBy { it["type"].asString } }
        // For example, three events with the same time_stamp give a set of size 1.
        assertEquals(1, events.values.map { it["time_stamp"].asString }.toSet().size)
        return events
    }

    @Test
    fun openPlaceOpensTheBoxAfterTheRewardAndReportsItsAdEvents() {
        scene("YOUR_FREE_OPEN_BOX_PLACEMENT_ID", 1)
        freeOpen()
        assertEquals(listOf("loaded", "playEnd", "reward"), calls)
        // Box 1 was opened once on the server.
        assertEquals(1, user()!!.boxOpens[1L])
        val events = events(3)
        // wakeUpAd is not sent by the listener above, so it comes from the calls made before the
        // video. It carries the placement as top_on_id.
        assertEquals(setOf("wakeUpAd", "showAdSuccess", "videoWatchComplete"), events.keys)
        assertEquals("YOUR_FREE_OPEN_BOX_PLACEMENT_ID", events["wakeUpAd"]!!["top_on_id"].asString)
        TestBackend.awaitMain { adViewModel.userAdLogId.value != null }
        // The freshly reset server hands out ad_log_1 as its first log id.
        assertEquals("ad_log_1", adViewModel.userAdLogId.value)
    }

    @Test
    fun closedPlaceOpensTheBoxAtOnce() {
        scene("YOUR_FREE_OPEN_BOX_PLACEMENT_ID", 0)
        freeOpen()
        // A closed placement plays no video and sends no events, yet the box still opens.
        assertEquals(emptyList<String>(), calls)
        assertEquals(1, user()!!.boxOpens[1L])
        assertTrue(user()!!.adEvents.isEmpty())
    }

    @Test
    fun bannerInTheLogoutDialogReportsItsLoad() {
        scene("YOUR_AD_PLACEMENT_ID_SIGN_OUT", 1)
        LogoutDialog.Builder(activity, "YOUR_AD_PLACEMENT_ID_SIGN_OUT").setTip("是否要退出登录？")
            .setAdViewModel(activity, adViewModel, "YOUR_AD_PLACEMENT_ID_SIGN_OUT")
            .show()
        // A banner sends two events: wakeUpAd and showAdSuccess.
        val events = events(2)
        assertEquals(setOf("wakeUpAd", "showAdSuccess"), events.keys)
        val slot = ShadowDialog.getLatestDialog().findViewById<FrameLayout>(R.id.fl_ad_view)
        // The loaded banner view sits in the dialog's ad slot and has content of its own.
        assertTrue((slot.getChildAt(0) as ATBannerView).childCount > 0)
    }
}
