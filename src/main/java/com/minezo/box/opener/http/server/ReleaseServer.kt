/*
 * Supplies the request host from the app.server system property, falling back to a fixed address,
 * and leaves the API path empty.
 */
package com.minezo.box.opener.http.server

import com.hjq.http.config.IRequestServer

class ReleaseServer: IRequestServer {

    /**
     * 设置请求协议和域名
     */
    override fun getHost(): String {
        return System.getProperty("app.server") ?: "http://server.example/"
    }

    /**
     * 设置请求 api 路径
     */
    override fun getPath(): String {
        return ""
    }

}
