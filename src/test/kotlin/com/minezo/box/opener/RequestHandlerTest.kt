/*
 * Feeds hand-built OkHttp responses to RequestHandler.requestSucceed, with an ObbApi and the
 * ApiResponse<ObbResponse> type. The tests check which answers come back parsed for the screen and
 * which throw. HTTP 200 with code 200, 401 or 402 is returned. Code 403, an HTTP error and a body
 * that is not JSON each throw.
 */
package com.minezo.box.opener

import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.google.gson.reflect.TypeToken
import com.minezo.box.opener.api.openTheBox.ObbApi
import com.minezo.box.opener.data.model.ApiResponse
import com.minezo.box.opener.data.model.ObbResponse
import com.minezo.box.opener.http.handler.RequestHandler
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RequestHandlerTest {

    private val handler = RequestHandler(ApplicationProvider.getApplicationContext())
    /**
     * A started activity serves as the owner argument of requestSucceed.
     */
    private val owner = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    /**
     * The anonymous TypeToken subclass keeps the generic argument, so data is parsed as
     * ObbResponse.
     */
    private val type = object : TypeToken<ApiResponse<ObbResponse>>() {}.type

    /**
     * Only the HTTP code and the body change between calls. The request URL is fixed.
     */
    private fun answer(httpCode: Int, body: String) = Response.Builder()
        .request(Request.Builder().url("http://127.0.0.1/index/Home/obb").build())
        .protocol(Protocol.HTTP_1_1).code(httpCode).message("")
        .body(body.toResponseBody("application/json".toMediaType())).build()

    /**
     * Exceptions from the handler are not caught here, so assertThrows in the tests sees them.
     */
    private fun parse(httpCode: Int, body: String) =
        handler.requestSucceed(owner, ObbApi(), answer(httpCode, body), type) as ApiResponse<*>

    @Test
    fun successAndTheBoxCodesAreHandedToTheScreen() {
        val ok = parse(200, """{"code":200,"msg":"ok","data":{"type":"1","skin_master_map":"a.png"}}""")
        assertEquals("a.png", (ok.data as ObbResponse).skin_master_map)
        // Codes 401 and 402 come back as responses, not exceptions, with their code and msg kept.
        assertEquals(401, parse(200, """{"code":401,"msg":"抽光了","data":null}""").code)
        assertEquals("冷却中", parse(200, """{"code":402,"msg":"冷却中","data":null}""").message)
    }

    @Test
    fun otherCodesAndBrokenAnswersFailWithAMessage() {
        // For code 403 the server's msg becomes the exception message.
        val e = assertThrows(Exception::class.java) { parse(200, """{"code":403,"msg":"金币不足","data":null}""") }
        assertEquals("金币不足", e.message)
        assertThrows(Exception::class.java) { parse(500, "") }
        assertThrows(Exception::class.java) { parse(200, "not json") }
    }
}
