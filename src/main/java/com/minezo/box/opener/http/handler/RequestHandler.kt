/*
 * Plugs into the http library's request pipeline: requestSucceed turns each raw OkHttp response
 * into the type the callback asked for, and requestFail maps transport failures to messages. Raw
 * Response and String types skip parsing; everything else goes through Gson and, when it is an
 * ApiResponse, through the code check.
 */
package com.minezo.box.opener.http.handler

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestHandler
import com.minezo.box.opener.data.model.ApiResponse
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.Type
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Turns the backend's answer into the callback's type. Codes 200, 401 and 402 reach onSucceed;
 * any other code fails with the server's message.
 */
class RequestHandler(private val application: Application) : IRequestHandler {

    private val gson = Gson()

    override fun requestSucceed(lifecycle: LifecycleOwner, api: IRequestApi, response: Response, type: Type): Any? {
        // Checked before the HTTP status and before the body is read, so a caller asking for
        // Response gets it even for a 4xx or 5xx and can read the body itself.
        if (Response::class.java == type) {
            return response
        }
        if (!response.isSuccessful) {
            throw IOException("服务器响应异常(" + response.code + ")")
        }
        // string() consumes the body, so it is read once here; a missing body becomes empty text,
        // which Gson turns into a null result that is passed on.
        val text = response.body?.string() ?: ""
        if (String::class.java == type) {
            return text
        }
        // Only JsonSyntaxException is caught; the text is parsed again as a bare ApiResponse just
        // to recover the server message, and a code of 200 there gets the generic parse message.
        val result: Any? = try {
            gson.fromJson<Any>(text, type)
        } catch (e: JsonSyntaxException) {
            // An error answer's null data does not fit a JsonObject type: it still fails with its own message.
            val envelope = runCatching { gson.fromJson(text, ApiResponse::class.java) }.getOrNull()
            throw IOException(envelope?.takeIf { it.code != 200 }?.message ?: "数据解析异常", e)
        }
        if (result is ApiResponse<*>) {
            val code = result.code
            // For example, code 500 with a null message fails with the fallback text carrying 500,
            // while 401 and 402 are returned for the caller to handle.
            if (code != 200 && code != 401 && code != 402) {
                throw IOException(result.message ?: "请求失败($code)")
            }
        }
        return result
    }

    override fun requestFail(lifecycle: LifecycleOwner, api: IRequestApi, e: Exception): Exception {
        // Only timeouts and unknown hosts are rewrapped with a user message, keeping the cause;
        // every other exception comes back unchanged.
        return when (e) {
            is SocketTimeoutException -> IOException("服务器请求超时，请稍后再试", e)
            is UnknownHostException -> IOException("网络连接异常，请检查您的网络", e)
            else -> e
        }
    }
}
