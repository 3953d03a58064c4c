/*
 * Tests CollectionCardActivity against the test backend: taking a card, winning fragments by video
 * and by sharing, opening the box for the card's skin, and changing or ending a card. collecting()
 * replaces the server's user with one collecting card 13 and a given number of fragments already
 * won, then waits until the screen shows that progress. Every step waits on the main looper until
 * the server's answer reaches the screen's views.
 */
package com.minezo.box.opener.collectionCard

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hjq.http.EasyConfig
import com.minezo.box.opener.R
import com.minezo.box.opener.TestBackend
import com.minezo.box.opener.data.model.SceneConfigResponse
import com.minezo.box.opener.ui.activity.CollectionCardActivity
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
import stubserver.User

@RunWith(RobolectricTestRunner::class)
class CollectionCardActivityTest {

    private val server = TestBackend.reset()
    private val deviceId = EasyConfig.getInstance().headers["DeviceId"]!!
    /**
     * The !! makes a test fail at once if the server has no user for this device.
     */
    private fun user() = server.user(deviceId)!!
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /** The server's user collecting card 13 (10 fragments), the first [got] of them won. */
    private fun collecting(got: Int): Activity {
        // The user record is replaced under the server's lock, because its request threads read
        // the same map.
        synchronized(server) {
            server.state().users[deviceId] = User(deviceId, "10001").apply {
                cardId = 13
                // For example, got = 9 marks fragments 0 to 8 as won and leaves the last one open.
                debris = BooleanArray(10) { it < got }
                // 2 × 86,400,000 + 5,400,000 ms puts the deadline 2 days 1 h 30 min ahead, which
                // the screen shows as day 02 and hour 01.
                cardUntil = System.currentTimeMillis() + 2 * 86_400_000L + 5_400_000L
            }
        }
        val activity = Robolectric.buildActivity(CollectionCardActivity::class.java).setup().get()
        // The screen is ready once its progress shows "got/10".
        TestBackend.awaitMain { activity.text(R.id.tv_schedule) == "$got/10" }
        return activity
    }

    @Test
    fun aTakenCardShowsItsFragmentsAndAVideoThroughTheAdGateWinsOne() {
        // Opens the collection-card video placement, so the video button goes through the ad gate.
        CacheUtil.setSceneConfig(listOf(SceneConfigResponse().apply {
            top_on_id = "YOUR_COLLECTION_CARD_VIDEO_PLACEMENT_ID"
            status = 1
        }))
        val activity = Robolectric.buildActivity(CollectionCardActivity::class.java).setup().get()
        // With no card taken, the screen first lists two welfare entries from the server.
        TestBackend.awaitMain { activity.findViewById<RecyclerView>(R.id.rv_welfare).adapter!!.itemCount == 2 }
        activity.click(R.id.iv_receive)
        // Taking a card shows its ten fragments, none of them won yet.
        TestBackend.awaitMain { activity.findViewById<RecyclerView>(R.id.rv_fragments).adapter!!.itemCount == 10 }
        assertEquals(13L, user().cardId)
        assertEquals("0/10", activity.text(R.id.tv_schedule))

        activity.click(R.id.iv_watch_video)
        // Waits for both the new progress and the server's stored videoWatchComplete event, since
        // these two can arrive in either order.
        TestBackend.awaitMain {
            activity.text(R.id.tv_schedule) == "1/10" &&
                synchronized(server) { user().adEvents.any { it["type"].asString == "videoWatchComplete" } }
        }
        // The first fragment, index 0, is the one won.
        assertTrue(user().debris[0])
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("恭喜获得第1号碎片，已收集 1/10", dialog.findViewById<TextView>(R.id.tv_html).text.toString())
    }

    @Test
    fun sharingWinsTheLastFragmentThenTheOpenedBoxGivesTheCardsSkin() {
        val activity = collecting(9)
        assertEquals("02", activity.text(R.id.tv_day))
        assertEquals("01", activity.text(R.id.tv_hour))

        activity.click(R.id.iv_share_app)
        // Sharing opens a system chooser. The fragment is then granted by the server.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
        TestBackend.awaitMain { activity.text(R.id.tv_schedule) == "10/10" }
        assertTrue(user().debris.all { it })

        activity.click(R.id.iv_open_box)
        // After the box opens the card is over, and the screen goes back to its no-card view.
        TestBackend.awaitMain { activity.findViewById<View>(R.id.rl_benefits_un_selected).visibility == View.VISIBLE }
        assertEquals(null, user().cardId)
        // Skin 1 is added to the user's skins on the server.
        assertTrue(1L in user().skins)
        // The loading dialog of the reload came after it.
        val dialog = ShadowDialog.getShownDialogs().last { it.findViewById<TextView>(R.id.tv_html) != null }
        assertEquals("恭喜集齐卡牌，获得 小熊", dialog.findViewById<TextView>(R.id.tv_html).text.toString())
    }

    @Test
    fun anUnfinishedBoxIsRefusedAndTheCardCanBeChangedAndEnded() {
        val activity = collecting(0)
        activity.click(R.id.iv_open_box)
        // With 0/10 fragments, the server refuses to open the box and its message is shown as a
        // toast.
        TestBackend.awaitMain { ShadowToast.getTextOfLatestToast() == "碎片未集齐" }

        activity.click(R.id.iv_change)
        // Changing the card gives card 14, which has 16 fragments.
        TestBackend.awaitMain { activity.text(R.id.tv_schedule) == "0/16" }
        assertEquals(14L, user().cardId)

        activity.click(R.id.iv_end_card)
        TestBackend.awaitMain { activity.findViewById<View>(R.id.rl_benefits_un_selected).visibility == View.VISIBLE }
        // Ending the card clears it on the server and returns the screen to its no-card view.
        assertEquals(null, user().cardId)
    }
}
