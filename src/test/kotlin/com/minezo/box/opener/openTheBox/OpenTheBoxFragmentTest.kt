/*
 * Tests OpenTheBoxFragment hosted in a bare AppCompatActivity after a login through LoginApi.
 * start() logs in, edits the server user, logs in again so the cached user info matches, caches
 * the system config, then adds the fragment and waits for its boxes and coins. Dialogs are found
 * among the shown BaseDialogs, ad placements are switched through CacheUtil, and ATRewardVideoAd
 * flags make videos fail. Checks compare the screen with what the server keeps per user: coins,
 * box slots, sign-ins, skins and the newcomer flag.
 */
package com.minezo.box.opener.openTheBox

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.google.gson.Gson
import com.hjq.http.EasyConfig
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.minezo.box.lib.BaseDialog
import com.minezo.box.opener.MainApp
import com.minezo.box.opener.R
import com.minezo.box.opener.TestBackend
import com.minezo.box.opener.TestBackend.awaitMain
import com.minezo.box.opener.TestBackend.loading
import com.minezo.box.opener.api.LoginApi
import com.minezo.box.opener.data.model.ApiResponse
import com.minezo.box.opener.data.model.LoginResponse
import com.minezo.box.opener.data.model.SceneConfigResponse
import com.minezo.box.opener.data.model.SystemSettingResponse
import com.minezo.box.opener.ui.fragment.LotteryAreaFragment
import com.minezo.box.opener.ui.fragment.OpenTheBoxFragment
import com.minezo.box.opener.util.CacheUtil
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
import stubserver.BackendServer
import stubserver.User
import java.io.File
import java.time.LocalDate

/** The open-the-box tab in a host activity, logged in as the start screens would, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class OpenTheBoxFragmentTest {

    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate, so it is in place when the fragment's views
            // inflate.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    private val server = TestBackend.reset()
    private val user: User get() = server.user(EasyConfig.getInstance().headers["DeviceId"])
    /**
     * ISO date such as 2025-01-31, the same form the server keeps in signedDays.
     */
    private val today = LocalDate.now().toString()

    private fun host() = Robolectric.buildActivity(Host::class.java).setup().get()

    private fun login(host: Host) {
        var data: LoginResponse? = null
        // Stores the response data; the wait below returns once it arrives, and the data is cached
        // as the user info.
        EasyHttp.post(host).api(LoginApi()).request(object : HttpCallback<ApiResponse<LoginResponse>>(null) {
            override fun onSucceed(r: ApiResponse<LoginResponse>) { data = r.data }
        })
        awaitMain { data != null }
        CacheUtil.setUserInfo(data)
    }

    /** Server user set up, logged in, system config cached, the tab shown with its boxes and coins. */
    private fun start(version: String = "v_1.0.0", setUp: User.() -> Unit = { newcomer = 0; signedDays.add(today) }): OpenTheBoxFragment {
        val host = host()
        // The first login creates the server user that setUp edits; the second brings the cached
        // user info in line with those edits.
        login(host)
        synchronized(server) { server.state().version = version; user.setUp() }
        login(host)
        CacheUtil.setSystemConfig(Gson().fromJson(server.state().seed.get("system_setting"), SystemSettingResponse::class.java))
        return tab(host)
    }

    private fun tab(host: Host) = OpenTheBoxFragment().also {
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
        // Returns only once the box list has loaded and the coin bar shows text.
        awaitMain { it.blindBoxList != null && it.binding.tvCoin.text.isNotEmpty() }
    }

    private fun openAds(vararg places: String) =
        CacheUtil.setSceneConfig(places.map { SceneConfigResponse().apply { top_on_id = it; status = 1 } })

    /** The app's dialog on screen (the loading dialog left aside). */
    private fun dialog(): Dialog {
        var shown: Dialog? = null
        // Takes the most recently shown BaseDialog that is still showing.
        awaitMain { ShadowDialog.getShownDialogs().lastOrNull { it is BaseDialog && it.isShowing }.also { shown = it } != null }
        return shown!!
    }

    @Test
    fun paidOpenTakesThePriceFillsASlotAndDisablesWhenCoinsRunShort() {
        // With 100 coins, one paid open leaves 0 on the server, one slot filled and the button
        // disabled.
        val f = start { newcomer = 0; signedDays.add(today); coins = 100 }
        assertTrue(f.binding.rlOpenBox.isEnabled)
        f.binding.rlOpenBox.performClick()
        val slots = listOf(R.id.iv_lottery_first, R.id.iv_lottery_second, R.id.iv_lottery_third)
        awaitMain {
            val strip = f.childFragmentManager.fragments.filterIsInstance<LotteryAreaFragment>().firstOrNull()?.view
            !f.binding.rlOpenBox.isEnabled && strip != null && slots.count { strip.findViewById<View>(it).visibility == View.VISIBLE } == 1
        }
        assertEquals(0L, user.coins)
        // boxSlots[1L] holds one flag per slot of box 1, and the count of true flags is the number
        // of slots opened.
        assertEquals(1, user.boxSlots[1L]!!.count { it })
        assertEquals(View.VISIBLE, f.binding.rlSkin.visibility)
    }

    @Test
    fun freeOpenAfterTheAdStartsTheCooldownAndASecondIsRefusedWithTheServersMessage() {
        openAds("YOUR_FREE_OPEN_BOX_PLACEMENT_ID")
        val f = start()
        f.binding.rlFreeOpenBox.performClick()
        awaitMain { !f.binding.rlFreeOpenBox.isEnabled }
        assertEquals(View.VISIBLE, f.binding.tvFreeCooling.visibility)
        assertEquals(1, user.boxSlots[1L]!!.count { it })
        assertEquals(500L, user.coins)
        assertTrue(user.adEvents.any { it["type"].asString == "videoWatchComplete" })

        // A new tab (as after a restart) has the button enabled again; the server refuses.
        val g = tab(host())
        g.binding.rlFreeOpenBox.performClick()
        awaitMain { ShadowToast.getTextOfLatestToast()?.startsWith("免费开盒冷却中") == true }
        assertEquals(1, user.boxSlots[1L]!!.count { it })
    }

    @Test
    fun aUsedUpBoxOffersTheResetAndResetsAfterTheAd() {
        openAds("YOUR_RESET_AD_PLACEMENT_ID")
        // All three slots of box 1 are already used, so the paid open offers the reset dialog
        // instead and takes no coins.
        val f = start { newcomer = 0; signedDays.add(today); boxSlots[1L] = booleanArrayOf(true, true, true) }
        f.binding.rlOpenBox.performClick()
        val d = dialog()
        assertEquals("您的盲盒已抽光,请重置获得新的盲盒", d.findViewById<TextView>(R.id.tip).text.toString())
        assertEquals(500L, user.coins)
        d.findViewById<View>(R.id.iv_confirm).performClick()
        // The reset counts as done once no slot is set, or once the server has no entry for box 1
        // at all.
        awaitMain { user.boxSlots[1L]?.none { it } ?: true }
        assertFalse(d.isShowing)
    }

    @Test
    fun aFailedVideoTakesTheLoadingDownAndNeitherSignsInNorResets() {
        openAds("YOUR_SIGN_IN_AD_PLACEMENT_ID", "YOUR_RESET_AD_PLACEMENT_ID")
        // Makes videos fail to load. The setup leaves today unsigned, so the sign-in dialog comes
        // first; each of the two attempts logs a showAdFail event and changes nothing.
        ATRewardVideoAd.noFill = true
        val f = start { newcomer = 0; boxSlots[1L] = booleanArrayOf(true, true, true) }
        dialog().findViewById<View>(R.id.iv_get).performClick()
        awaitMain { !loading() }
        f.binding.rlOpenBox.performClick()
        dialog().findViewById<View>(R.id.iv_confirm).performClick()
        awaitMain { !loading() && user.adEvents.count { it["type"].asString == "showAdFail" } == 2 }
        assertTrue(user.signedDays.isEmpty())
        assertEquals(3, user.boxSlots[1L]!!.count { it })
    }

    @Test
    fun weeklySignInMarksTodayOnTheServer() {
        openAds("YOUR_SIGN_IN_AD_PLACEMENT_ID")
        start { newcomer = 0 }
        dialog().findViewById<View>(R.id.iv_get).performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == "签到成功" }
        assertEquals(listOf(today), user.signedDays)
        // 500 plus 10 for signing in gives 510, and the cached user info now marks sign_in as "1".
        assertEquals(510L, user.coins)
        assertEquals("1", CacheUtil.getUserInfo()!!.sign_in)
    }

    @Test
    fun newcomerGiftIsGrantedOnce() {
        // The newcomer flag is left set, so the gift dialog shows; confirming it grants skin 4 and
        // clears the flag on the server.
        val f = start { signedDays.add(today) }
        dialog().findViewById<View>(R.id.iv_confirm).performClick()
        awaitMain { user.newcomer == 0 && f.binding.rlSkin.visibility == View.VISIBLE }
        assertEquals(setOf(4L), user.skins.keys)

        // A tab still holding the old cached user offers it again; the server refuses.
        tab(host())
        dialog().findViewById<View>(R.id.iv_confirm).performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == "已领取过新人福利" }
        assertEquals(setOf(4L), user.skins.keys)
    }

    @Test
    fun anEmptyNewcomerListOnlyClosesItsDialog() {
        // Empties the seed's award_list by removing index 0 until none remain; confirming then
        // only closes the dialog and the newcomer flag stays at 1.
        synchronized(server) { server.state().seed.getAsJsonArray("award_list").apply { while (size() > 0) remove(0) } }
        start { signedDays.add(today) }
        val d = dialog()
        d.findViewById<View>(R.id.iv_confirm).performClick()
        assertFalse(d.isShowing)
        assertEquals(1, user.newcomer)
    }

    @Test
    fun anOutdatedVersionShowsTheForcedUpdateAndInstallsTheDownload() {
        val app = ApplicationProvider.getApplicationContext<MainApp>()
        // Lets the app request package installs, so the finished download leads to an install
        // intent.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        // With the server reporting v_1.1.0, the update dialog shows that name with its close
        // button hidden, and the downloaded file's size matches BackendServer.APK.
        start(version = "v_1.1.0")
        val d = dialog()
        assertEquals("v_1.1.0", d.findViewById<TextView>(R.id.tv_update_name).text.toString())
        assertEquals(View.GONE, d.findViewById<View>(R.id.tv_update_close).visibility)
        d.findViewById<View>(R.id.tv_update_update).performClick()
        var install: Intent? = null
        awaitMain { shadowOf(app).nextStartedActivity?.also { install = it } != null }
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install!!.type)
        assertEquals(100, d.findViewById<ProgressBar>(R.id.pb_update_progress).progress)
        assertEquals(BackendServer.APK.size.toLong(), File(app.cacheDir, "update.apk").length())
    }
}
