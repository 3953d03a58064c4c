/*
 * Drives the treasure-hunt tab and its details screen against the test backend, and checks both
 * what the screens show and what the server stores. Each test starts with TestBackend.reset(), so
 * it sees the seeded activities and no earlier user state. The server keys its per-user records by
 * the DeviceId header that EasyConfig sends. Screens are built through tab() or details(), and
 * their lists are read only after rows() has waited for the adapter and the laid-out children.
 * Tests then click, wait on the main thread, and check text, badges, toasts and server records.
 */
package com.minezo.box.opener.treasure

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.hjq.http.EasyConfig
import com.minezo.box.opener.R
import com.minezo.box.opener.TestBackend
import com.minezo.box.opener.data.model.SceneConfigResponse
import com.minezo.box.opener.ui.activity.TreasureDetailsActivity
import com.minezo.box.opener.ui.fragment.SeizeTheTreasureFragment
import com.minezo.box.opener.util.CacheUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TreasureTest {

    /**
     * Read on each access rather than once, so it uses whatever headers EasyConfig holds at that
     * moment; the !! fails the test when no DeviceId header is present.
     */
    private val deviceId get() = EasyConfig.getInstance().headers["DeviceId"]!!

    private fun tab(): AppCompatActivity {
        // A bare AppCompatActivity hosts the fragment; commitNow adds it synchronously, so its
        // views exist as soon as tab() returns.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, SeizeTheTreasureFragment()).commitNow()
        return host
    }

    /**
     * Starts the details screen with the activeId extra; the tests use "1" for the activity still
     * collecting codes and "2" for the drawn one whose winners are listed.
     */
    private fun details(activeId: String) = Robolectric.buildActivity(TreasureDetailsActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), TreasureDetailsActivity::class.java)
            .putExtra("activeId", activeId)).setup().get()

    /** The row views of a list once it holds n items. */
    private fun rows(rv: RecyclerView, n: Int): List<View> {
        // Waits for the item count and for at least n attached children, because
        // findViewHolderForAdapterPosition returns null for a position not yet laid out; with n =
        // 8 all eight code slots must be on screen.
        TestBackend.awaitMain { rv.adapter!!.itemCount == n && rv.childCount >= n }
        return (0 until n).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    @Test
    fun theTabListsTheActivitiesWithTheirStatusAndARowOpensItsDetails() {
        TestBackend.reset()
        val host = tab()
        val rows = rows(host.findViewById(R.id.rv_seize_the_treasured), 2)
        assertEquals("本期奖品: 限定手办", text(rows[0], R.id.tv_prize))
        assertEquals("活动时间: 2024-01-01 00:00 - 2030-01-08 00:00", text(rows[0], R.id.tv_time))
        // Compares the resource id the background drawable was created from, so the check depends
        // on which badge image is used, not on its pixels.
        val badge = { row: View -> shadowOf(row.findViewById<View>(R.id.radioBg).background).createdFromResId }
        assertEquals(R.mipmap.ic_treasure_hunting_in_progress, badge(rows[0]))
        assertEquals(R.mipmap.ic_treasure_has_been_drawn, badge(rows[1]))
        rows[1].performClick()
        // The click starts the activity through the application, so the intent is read from the
        // application's shadow.
        val next = shadowOf(host.application).nextStartedActivity
        assertEquals(TreasureDetailsActivity::class.java.name, next.component!!.className)
        assertEquals("2", next.getStringExtra("activeId"))
    }

    @Test
    fun theRulesOpenInTheTipsDialogAndCloseWithIt() {
        TestBackend.reset()
        tab().findViewById<View>(R.id.tv_activity_tips).performClick()
        // The dialog appears asynchronously after the click, so the test waits for it before
        // reading its text.
        TestBackend.awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("每个夺宝码都有机会获得奖品，满员后开奖。", dialog.findViewById<TextView>(R.id.tv_html).text.toString().trim())
        dialog.findViewById<View>(R.id.iv_close).performClick()
        // No wait is needed here: the close click dismisses the dialog at once.
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun gettingACodeStoresItOnTheServerAndShowsItInMyCodes() {
        val server = TestBackend.reset()
        val activity = details("1")
        // All eight slots are listed even when the user holds no codes.
        val slots = rows(activity.findViewById(R.id.rv_my_treasure_code), 8)
        assertEquals("已发放夺宝码：37", activity.findViewById<TextView>(R.id.tv_current_progress).text)
        slots[1].performClick() // not the next empty slot: ignored
        // The first empty slot accepts the click and asks the server for a code.
        slots[0].performClick()
        // The count in the heading changes only once the server has answered and the list has been
        // refreshed, so it serves as the signal to go on.
        TestBackend.awaitMain { activity.findViewById<TextView>(R.id.tv_treasure_code_num).text == "我的夺宝码（1）" }
        // single() also proves the ignored click on slot 1 requested nothing: the server holds
        // exactly one code for activity 1.
        val code = server.user(deviceId).treasureCodes["1"]!!.single()
        assertEquals(code, text(rows(activity.findViewById(R.id.rv_my_treasure_code), 8)[0], R.id.tv_code))
        assertEquals("开启成功", ShadowToast.getTextOfLatestToast())
        assertEquals("31%", activity.findViewById<TextView>(R.id.tv_progress_bar).text)
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.rv_user_participation).adapter!!.itemCount)
    }

    @Test
    fun anAdSlotGivesItsCodeOnlyAfterTheRewardVideo() {
        val server = TestBackend.reset()
        // A scene config with status 1 turns slot 2 into an ad slot that needs a reward video
        // before a code is given.
        CacheUtil.setSceneConfig(listOf(SceneConfigResponse().apply { top_on_id = "YOUR_TOPON_PLACEMENT_ID_P1"; status = 1 }))
        rows(details("1").findViewById(R.id.rv_my_treasure_code), 8) // the server now knows this user
        server.user(deviceId).treasureCodes["1"] = mutableListOf("A1", "A2") // the two free slots are taken
        // A fresh details screen is built so the two codes just put on the server are loaded when
        // it opens.
        val activity = details("1")
        val slots = rows(activity.findViewById(R.id.rv_my_treasure_code), 8)
        assertEquals("A2", text(slots[1], R.id.tv_code))
        // A video closed before its reward takes the loading down and gives no code.
        ATRewardVideoAd.closedEarly = true
        slots[2].performClick()
        // Only the loading indicator going away shows the early-closed video was handled; the
        // server must still hold just two codes.
        TestBackend.awaitMain { !TestBackend.loading() }
        assertEquals(2, server.user(deviceId).treasureCodes["1"]!!.size)
        ATRewardVideoAd.closedEarly = false
        TestBackend.click(slots[2])
        TestBackend.awaitMain { activity.findViewById<TextView>(R.id.tv_treasure_code_num).text == "我的夺宝码（3）" }
        assertEquals(3, server.user(deviceId).treasureCodes["1"]!!.size)
        // The completion event reaches the server asynchronously, so it is awaited rather than
        // asserted straight after the code count.
        TestBackend.awaitMain { server.user(deviceId).adEvents.any { it["type"].asString == "videoWatchComplete" } }
    }

    @Test
    fun emptySlotsKeepTheirCoverWhenTheListComesBackWithFewerCodes() {
        val server = TestBackend.reset()
        rows(details("1").findViewById(R.id.rv_my_treasure_code), 8) // the server now knows this user
        // Five codes fill slots 0 to 4, so slot 5 is the next empty slot and the only one whose
        // click is accepted.
        server.user(deviceId).treasureCodes["1"] = mutableListOf("A1", "A2", "A3", "A4", "A5")
        val activity = details("1")
        val slots = rows(activity.findViewById(R.id.rv_my_treasure_code), 8)
        server.user(deviceId).treasureCodes["1"] = mutableListOf() // a new round: the codes are gone
        // The server now issues a single code, so the list comes back with one code instead of
        // five.
        slots[5].performClick()
        TestBackend.awaitMain { activity.findViewById<TextView>(R.id.tv_treasure_code_num).text == "我的夺宝码（1）" }
        val covers = rows(activity.findViewById(R.id.rv_my_treasure_code), 8).map { it.findViewById<View>(R.id.iv_code_bg).visibility }
        // Only slot 0 holds a code after the refresh; slots 1 to 7 must show their cover again,
        // even though slots 1 to 4 had it hidden before.
        assertEquals(listOf(View.GONE) + List(7) { View.VISIBLE }, covers)
    }

    @Test
    fun aDrawnActivityShowsItsWinnersInsteadOfMyCodes() {
        TestBackend.reset()
        val activity = details("2")
        // A drawn activity lists one winning code.
        val winners = rows(activity.findViewById(R.id.rv_lottery_results), 1)
        assertEquals("中奖号码: B1007", text(winners[0], R.id.tv_name))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cl_lottery_results).visibility)
        // The code grid is hidden for a drawn activity, and its progress shows full at 100%.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cl_treasure_code).visibility)
        assertEquals("100%", activity.findViewById<TextView>(R.id.tv_progress_bar).text)
    }
}
