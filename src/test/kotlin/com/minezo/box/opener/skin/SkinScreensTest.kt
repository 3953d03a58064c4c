/*
 * Tests the illustrated-book and my-skins screens against a server user set up per test. It checks
 * map tabs, owned counts, owned markers, the rules dialog and the progress shown on rows. book()
 * seeds a user who owns skin 1 and opens the book for box "1". Helpers read the labels of the
 * radio-group tabs and the adapter's data list.
 */
package com.minezo.box.opener.skin

import android.app.Activity
import android.content.Intent
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.TextView
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.http.EasyConfig
import com.minezo.box.opener.R
import com.minezo.box.opener.TestBackend
import com.minezo.box.opener.adapter.MySkinAdapter
import com.minezo.box.opener.data.model.SkinListResponse
import com.minezo.box.opener.ui.activity.IllustratedBookActivity
import com.minezo.box.opener.ui.activity.MySkinActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubserver.Store
import stubserver.User

@RunWith(RobolectricTestRunner::class)
class SkinScreensTest {

    private val server = TestBackend.reset()
    private val deviceId = EasyConfig.getInstance().headers["DeviceId"]!!
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Maps every radio-group child to its text; the cast throws if a child is not a TextView.
     */
    private fun Activity.tabs(id: Int) = findViewById<RadioGroup>(id).children.map { (it as TextView).text.toString() }.toList()

    /**
     * The adapter is cast to a BaseQuickAdapter of SkinBean so its data list can be read.
     */
    @Suppress("UNCHECKED_CAST")
    private fun Activity.skins() =
        (findViewById<RecyclerView>(R.id.rv_illustrated_book).adapter as BaseQuickAdapter<SkinListResponse.SkinBean, *>).data

    private fun book(): Activity {
        // Replaces the server user with one who owns only skin 1; the timestamp is the stored
        // value for that skin.
        synchronized(server) { server.state().users[deviceId] = User(deviceId, "10001").apply { skins[1L] = "2024-01-01 00:00:00" } }
        val intent = Intent(ApplicationProvider.getApplicationContext(), IllustratedBookActivity::class.java).putExtra("blindBoxId", "1")
        return Robolectric.buildActivity(IllustratedBookActivity::class.java, intent).setup().get()
    }

    @Test
    fun theBookShowsTheMapsOfTheBoxAndTheirSkinsWithTheOwnedOnesMarked() {
        val activity = book()
        // One of the first map's two skins is owned, so the first row shows no mantle.
        TestBackend.awaitMain { activity.text(R.id.tv_schedule) == "已拥有 1/2" }
        assertEquals(listOf("森林", "雪原"), activity.tabs(R.id.rg_illustrated_type))
        assertEquals(listOf(1, 0), activity.skins().map { it.is_get })
        val owned = activity.findViewById<RecyclerView>(R.id.rv_illustrated_book).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(View.GONE, owned.findViewById<View>(R.id.iv_mantle).visibility)

        // Switching to the second map reloads the list: none owned, with get_way values "2" and
        // "5".
        activity.findViewById<RadioGroup>(R.id.rg_illustrated_type).getChildAt(1).performClick()
        TestBackend.awaitMain { activity.text(R.id.tv_schedule) == "已拥有 0/2" }
        assertEquals(listOf("2", "5"), activity.skins().map { it.get_way })
        // Row 0 showed the owned skin and now holds one of no opens yet: a tap reveals the new one.
        activity.findViewById<RecyclerView>(R.id.rv_illustrated_book).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.ll_illustrated_book_new).visibility)
    }

    @Test
    fun theBookShowsItsRulesAndRevealsATappedSkin() {
        val activity = book()
        val list = activity.findViewById<RecyclerView>(R.id.rv_illustrated_book)
        TestBackend.awaitMain { list.findViewHolderForAdapterPosition(1) != null }
        // Row 1 holds the unowned skin; tapping it shows the reveal overlay.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.rl_skin).visibility)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.ll_illustrated_book_new).visibility)

        // The exchange button opens a dialog whose android.R.id.message view holds the rules text.
        activity.findViewById<View>(R.id.iv_exchange).performClick()
        TestBackend.awaitMain { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message) != null }
        val rules = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        assertEquals(true, rules.startsWith("集齐地图中的全部皮肤即可点亮图鉴。"))
    }

    @Test
    fun mySkinsListsWhatTheUserWonOnTheServer() {
        // Calls the server's "index/Home/obb" handler directly for box 1 with type 1 under the
        // lock; the user then owns exactly one skin, whose id is returned.
        val won = synchronized(server) {
            server.state().handle("index/Home/obb", Store.Req().apply {
                deviceId = this@SkinScreensTest.deviceId
                p["blind_box_id"] = "1"
                p["type"] = "1"
            })
            server.user(deviceId)!!.skins.keys.single()
        }
        val activity = Robolectric.buildActivity(MySkinActivity::class.java).setup().get()
        TestBackend.awaitMain { activity.text(R.id.tv_schedule) == "已拥有 1/2" }
        assertEquals(listOf("经典盲盒", "限定盲盒"), activity.tabs(R.id.rg_box_type))
        // Won skin 3 belongs to the "雪原" map and any other to "森林", and only the owned map is
        // listed.
        assertEquals(listOf(if (won == 3L) "雪原" else "森林"), activity.tabs(R.id.rg_illustrated_type))
        // The owned skin's image file name is skin followed by its id, for example skin3.png.
        assertEquals(listOf("skin$won.png"), activity.skins().filter { it.is_get == 1 }.map { it.skin_master_map.substringAfterLast('/') })

        // A game the user owns nothing of has no maps and an empty list.
        activity.findViewById<RadioGroup>(R.id.rg_box_type).getChildAt(1).performClick()
        TestBackend.awaitMain { activity.tabs(R.id.rg_illustrated_type).isEmpty() }
        assertEquals(0, activity.skins().size)
    }

    @Test
    fun aSkinOfNoOpensYetTakesOverTheRowOfOneWithProgress() {
        synchronized(server) {
            server.state().users[deviceId] = User(deviceId, "10001").apply {
                // The user owns skins 2 and 4 and has five opens of box 1, and with that the first
                // row shows progress 50.
                listOf(2L, 4L).forEach { skins[it] = "2024-01-01 00:00:00" }
                boxOpens[1L] = 5
            }
        }
        val activity = Robolectric.buildActivity(MySkinActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_illustrated_book)
        // Waits until the first adapter item's image ends with the given name and row 0 is bound,
        // then returns that row's view.
        val first = { skin: String ->
            TestBackend.awaitMain { activity.skins().firstOrNull()?.skin_master_map?.endsWith(skin) == true && list.findViewHolderForAdapterPosition(0) != null }
            list.findViewHolderForAdapterPosition(0)!!.itemView
        }
        assertEquals(50, first("skin1.png").findViewById<ProgressBar>(R.id.progressBar).progress)
        // Opens are reset to 0 before the map switch, so the reloaded first row shows progress 0.
        synchronized(server) { server.user(deviceId)!!.boxOpens[1L] = 0 }
        var tapped: SkinListResponse.SkinBean? = null
        (list.adapter as MySkinAdapter).setSkinClick { skin, _ -> tapped = skin }
        activity.findViewById<RadioGroup>(R.id.rg_illustrated_type).getChildAt(1).performClick()
        val row = first("skin3.png")
        assertEquals(0, row.findViewById<ProgressBar>(R.id.progressBar).progress)
        row.performClick()
        assertEquals(activity.skins()[0], tapped)
    }
}
