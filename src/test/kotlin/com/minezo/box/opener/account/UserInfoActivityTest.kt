/*
 * Tests UserInfoActivity's nickname editing, sign-out and account deletion against the test
 * backend. start() puts the server's own login answer for this device into CacheUtil, as the app
 * does after login, and then starts the screen. Each dialog's views are read from the latest shown
 * dialog. The tests wait on the main looper until the server's answers reach the screen.
 */
package com.minezo.box.opener.account

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.google.gson.Gson
import com.hjq.http.EasyConfig
import com.minezo.box.opener.R
import com.minezo.box.opener.TestBackend
import com.minezo.box.opener.data.model.LoginResponse
import com.minezo.box.opener.data.model.SceneConfigResponse
import com.minezo.box.opener.ui.activity.UserInfoActivity
import com.minezo.box.opener.util.CacheUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.Store

@RunWith(RobolectricTestRunner::class)
class UserInfoActivityTest {

    private val server = TestBackend.reset()
    private val deviceId = EasyConfig.getInstance().headers["DeviceId"]!!

    /** The user as the app caches it after login, then the screen as the "me" page starts it. */
    private fun start(): UserInfoActivity {
        // Calls the server's login handler directly, under the server's lock, since its request
        // threads share the same state.
        val data = synchronized(server) { server.state().handle("index/User/login", Store.Req().also { it.deviceId = deviceId }) }
        // The Gson round trip turns the handler's data into the LoginResponse type that the app
        // caches.
        CacheUtil.setUserInfo(Gson().fromJson(Gson().toJson(data), LoginResponse::class.java))
        return Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
    }

    /**
     * Only the most recently shown dialog is searched, so this works only while the wanted dialog
     * is the latest one.
     */
    private fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

    @Test
    fun editedNicknameIsStoredCachedAndShown() {
        val activity = start()
        val name = activity.findViewById<TextView>(R.id.tv_nick_name)
        // The login gives a guest name built from the user id 10001.
        assertEquals("游客10001", name.text.toString())
        assertEquals("10001", activity.findViewById<TextView>(R.id.tv_id).text.toString())
        activity.findViewById<View>(R.id.ll_nickname).performClick()
        (dialogView(R.id.et_nickname) as EditText).setText("小明")
        dialogView(R.id.iv_confirm).performClick()
        // The text changes only after the server has answered, so the server and the cache are
        // checked after this.
        TestBackend.awaitMain { name.text.toString() == "小明" }
        assertEquals("小明", server.user(deviceId).nickname)
        assertEquals("小明", CacheUtil.getUserInfo()!!.nickname)
    }

    @Test
    fun emptyNicknameIsRefusedAndTheDialogStays() {
        start().findViewById<View>(R.id.ll_nickname).performClick()
        (dialogView(R.id.et_nickname) as EditText).setText("")
        dialogView(R.id.iv_confirm).performClick()
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast())
        // An empty name keeps the dialog open, and the server's nickname stays unchanged, so no
        // request was sent.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("游客10001", server.user(deviceId).nickname)
    }

    @Test
    fun signOutQuitsOnTheServerPostsTheEventAndCloses() {
        // The sign-out banner place open in the scene config: the dialog shows a banner.
        CacheUtil.setSceneConfig(listOf(SceneConfigResponse().apply { top_on_id = "YOUR_AD_PLACEMENT_ID_SIGN_OUT"; status = 1 }))
        val activity = start()
        activity.findViewById<View>(R.id.iv_sign_out).performClick()
        assertEquals("是否要退出登录？", (dialogView(R.id.tv_tip) as TextView).text.toString())
        val banner = dialogView(R.id.fl_ad_view) as FrameLayout
        // The banner is counted as loaded once the server has stored its showAdSuccess event. Only
        // then is the slot checked for a child view.
        TestBackend.awaitMain { synchronized(server) { server.user(deviceId).adEvents.any { it["type"].asString == "showAdSuccess" } } }
        assertEquals(1, banner.childCount)
        dialogView(R.id.iv_confirm).performClick()
        TestBackend.awaitMain { activity.isFinishing }
        // An empty string is posted as the quit event's value.
        assertEquals("", activity.eventViewModel.quitEvent.value)
    }

    @Test
    fun deletingTheAccountRemovesItPostsTheEventAndCloses() {
        val activity = start()
        activity.findViewById<View>(R.id.iv_logout).performClick()
        assertEquals("是否要注销？", (dialogView(R.id.tv_tip) as TextView).text.toString())
        dialogView(R.id.iv_confirm).performClick()
        TestBackend.awaitMain { activity.isFinishing }
        // Deletion removes the user from the server entirely.
        assertNull(server.user(deviceId))
        assertEquals("", activity.eventViewModel.logoutEvent.value)
    }
}
