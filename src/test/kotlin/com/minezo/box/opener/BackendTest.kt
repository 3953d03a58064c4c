/*
 * Robolectric tests that send real EasyHttp requests from the app's API classes to TestBackend.
 * They check a successful login and a server error. Each test resets the backend, sends a request
 * with a callback that stores the outcome, then calls TestBackend.awaitMain with a condition that
 * holds once the callback has run.
 */
package com.minezo.box.opener

import androidx.activity.ComponentActivity
import com.hjq.http.EasyConfig
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.minezo.box.opener.api.LoginApi
import com.minezo.box.opener.api.openTheBox.GetBlindBoxContentApi
import com.minezo.box.opener.data.model.ApiResponse
import com.minezo.box.opener.data.model.BlindBoxContentResponse
import com.minezo.box.opener.data.model.LoginResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BackendTest {

    /**
     * A set-up activity serves as the lifecycle owner that EasyHttp binds requests to.
     */
    private val owner = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test
    fun loginReturnsTheUserTheServerCreatedForThisDevice() {
        val server = TestBackend.reset()
        var result: ApiResponse<LoginResponse>? = null
        EasyHttp.post(owner).api(LoginApi()).request(object : HttpCallback<ApiResponse<LoginResponse>>(null) {
            override fun onSucceed(r: ApiResponse<LoginResponse>) {
                result = r
            }
        })
        TestBackend.awaitMain { result != null }
        // The server's record is looked up by the DeviceId header the app sent, so assertNotNull
        // fails if that header changes.
        val deviceId = EasyConfig.getInstance().headers["DeviceId"]!!
        val user = server.user(deviceId)
        assertNotNull(user)
        assertEquals(user.userId, result!!.data.user_id)
        // Coins are compared as text because the response carries them as a string.
        assertEquals(user.coins.toString(), result!!.data.coins)
    }

    @Test
    fun aServerErrorCodeReachesOnFailWithTheServersMessage() {
        TestBackend.reset()
        var error: Exception? = null
        // An id the reset backend does not know, so the server answers with an error.
        val api = GetBlindBoxContentApi().setBlindBoxId("999")
        EasyHttp.post(owner).api(api).request(object : HttpCallback<ApiResponse<BlindBoxContentResponse>>(null) {
            override fun onSucceed(r: ApiResponse<BlindBoxContentResponse>) {}
            override fun onFail(e: Exception) {
                error = e
            }
        })
        TestBackend.awaitMain { error != null }
        // The server's message reaches onFail unchanged.
        assertEquals("盲盒不存在", error!!.message)
    }
}
