/*
 * Exercises the punch-card flow of WelfareFragment, hosted in a small activity, against the test
 * backend, and checks both the screen and the user's punch state on the server. JUnit creates a
 * new instance for each test, so the server is reset per test. The host is built lazily on the
 * first view lookup, so a test can change server state or ad config before the fragment loads.
 * Steps click through TestBackend.click and wait for a server field or view state. Ad scenes are
 * enabled through CacheUtil, and ATRewardVideoAd flags make videos fail to fill or close early.
 */
package com.minezo.box.opener.welfare

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.hjq.http.EasyConfig
import com.minezo.box.opener.R
import com.minezo.box.opener.TestBackend
import com.minezo.box.opener.TestBackend.await
import com.minezo.box.opener.TestBackend.click
import com.minezo.box.opener.TestBackend.loading
import com.minezo.box.opener.data.model.SceneConfigResponse
import com.minezo.box.opener.ui.fragment.WelfareFragment
import com.minezo.box.opener.util.CacheUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.User

@RunWith(RobolectricTestRunner::class)
class WelfareFragmentTest {

    /** Hosts the tab until the launch chain (MainActivity) is in the build. */
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so AppCompat finds an AppCompat theme when it
            // sets up the window.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            // commitNow attaches the fragment during onCreate, so its views exist once setup()
            // returns.
            supportFragmentManager.beginTransaction().add(android.R.id.content, WelfareFragment()).commitNow()
        }
    }

    /**
     * Runs as the test instance is created, before host is first used.
     */
    private val server = TestBackend.reset()
    private val deviceId get() = EasyConfig.getInstance().headers["DeviceId"]!!
    /**
     * Built on first use, which is the first call to view(), so anything set before that is in
     * place when the fragment loads.
     */
    private val host by lazy { Robolectric.buildActivity(Host::class.java).setup().get() }
    /**
     * Looked up on each access, so it returns the server's current record for this device.
     */
    private val user get() = server.user(deviceId)

    private fun view(id: Int): View = host.findViewById(id)
    private fun text(id: Int) = (view(id) as TextView).text.toString()
    private fun item(position: Int) =
        (view(R.id.rv_welfare) as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Status 1 enables each listed scene; any scene not listed is left out of the config.
     */
    private fun openAds(vararg scenes: String) =
        CacheUtil.setSceneConfig(scenes.map { SceneConfigResponse().apply { top_on_id = it; status = 1 } })

    /**
     * The list counts as shown once seven rows are attached; item() relies on this because it
     * needs the row laid out.
     */
    private fun listShown() = await { (view(R.id.rv_welfare) as RecyclerView).childCount == 7 }

    @Test
    fun chooseUnlockUntilCompleteAndReceiveMoveThePunchCardThroughItsStates() {
        openAds("YOUR_UNLOCK_PLACEMENT_ID")
        listShown()
        assertEquals(View.VISIBLE, view(R.id.cl_un_choose).visibility)

        // Item 1 is the card with id "2", as the next assertions show.
        click(item(1))
        // The block given to click is the condition waited for after the click.
        click(view(R.id.iv_choose)) { user.punchCardId != null }
        assertEquals("2", user.punchCardId)
        assertEquals(1, user.punchStatus)
        await { view(R.id.cl_choose).visibility == View.VISIBLE }
        // tv_need_number shows the videos still needed: 2 for this card, then 1, then the card
        // completes.
        assertEquals("2", text(R.id.tv_need_number))

        // Card 2 needs two videos; each one watched unlocks one step.
        click(view(R.id.iv_unlock)) { user.punchFinish == 1 }
        await { text(R.id.tv_need_number) == "1" }
        click(view(R.id.iv_unlock)) { user.punchStatus == 2 }
        assertTrue(user.adEvents.any { it["type"].asString == "wakeUpAd" })

        // The reveal plays, then updateStatus receives the reward.
        await { view(R.id.rl_skin).visibility == View.VISIBLE }
        await { user.punchGot.contains("2") }
        // Receiving clears the chosen card on the server and records its skin under key 2L.
        assertNull(user.punchCardId)
        assertTrue(user.skins.containsKey(2L))
        await { view(R.id.rl_skin).visibility == View.GONE && view(R.id.cl_un_choose).visibility == View.VISIBLE }

        // The received reward is taken now: picking it disables the confirm button.
        click(item(1))
        // A card already received cannot be chosen again.
        assertFalse(view(R.id.iv_choose).isEnabled)
    }

    @Test
    fun aCardCompletedBeforeTheTabOpensIsRevealedAndReceived() {
        // The user record is replaced while holding the server's monitor, and before the host
        // exists, so the fragment's first load sees a card whose two of two steps are finished
        // with status 2.
        synchronized(server) {
            server.state().users[deviceId] = User(deviceId, "10001").apply {
                punchCardId = "2"; punchStatus = 2; punchFinish = 2
            }
        }
        await { view(R.id.rl_skin).visibility == View.VISIBLE }
        await { user.punchGot.contains("2") }
        assertNull(user.punchCardId)
    }

    @Test
    fun changeReplacesTheChosenRewardAfterTheVideoAndReplaceBringsANewBatch() {
        openAds("YOUR_REWARD_VIDEO_PLACEMENT_ID")
        listShown()
        // With no item picked, confirming chooses the first card, id "1".
        click(view(R.id.iv_choose)) { user.punchCardId == "1" }
        await { view(R.id.cl_choose).visibility == View.VISIBLE }

        // Cancel keeps the chosen reward.
        click(view(R.id.iv_change)) { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Cancel closes the dialog without changing anything on the server.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_cancel))
        assertEquals("1", user.punchCardId)

        click(view(R.id.iv_change)) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("是否确认更换吗？", dialog.findViewById<TextView>(R.id.tip).text.toString())
        click(dialog.findViewById(R.id.iv_confirm)) { user.punchCardId == null }
        await { view(R.id.cl_un_choose).visibility == View.VISIBLE }
        assertTrue(user.adEvents.any { it["type"].asString == "wakeUpAd" })
        assertEquals("更换成功", ShadowToast.getTextOfLatestToast())

        click(view(R.id.iv_replace)) { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Confirming a replace asks for a new batch, so punchBatch goes from 0 to 1.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_confirm)) { user.punchBatch == 1 }
    }

    @Test
    fun aFailedOrUnrewardedVideoTakesTheLoadingDownAndChangesNothing() {
        openAds("YOUR_REWARD_VIDEO_PLACEMENT_ID", "YOUR_UNLOCK_PLACEMENT_ID")
        listShown()
        click(view(R.id.iv_choose)) { view(R.id.cl_choose).visibility == View.VISIBLE }
        // noFill makes the unlock video fail to load.
        ATRewardVideoAd.noFill = true
        click(view(R.id.iv_unlock)) { !loading() }
        ATRewardVideoAd.noFill = false
        // closedEarly makes the change and replace videos end before their reward.
        ATRewardVideoAd.closedEarly = true
        for (button in listOf(R.id.iv_change, R.id.iv_replace)) {
            click(view(button)) { ShadowDialog.getLatestDialog()?.isShowing == true }
            click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_confirm)) { !loading() }
        }
        // Three showAdFail events are expected: one for the unfilled unlock, and one each for the
        // early-closed change and replace.
        await { user.adEvents.count { it["type"].asString == "showAdFail" } == 3 }
        // None of the three attempts may change the server: card 1 stays chosen with no unlocked
        // steps and no new batch.
        assertEquals("1", user.punchCardId)
        assertEquals(0, user.punchFinish)
        assertEquals(0, user.punchBatch)
    }

    @Test
    fun anEmptyCardListLeavesNothingToChoose() {
        // Empties the seeded card list before the fragment's first load.
        synchronized(server) { server.state().seed.getAsJsonArray("punch_cards").apply { while (size() > 0) remove(0) } }
        await { view(R.id.cl_un_choose).visibility == View.VISIBLE }
        // With no cards listed, the confirm button stays disabled.
        assertFalse(view(R.id.iv_choose).isEnabled)
    }
}
