// Stand-in for the EasyHttp library (com.hjq.http, not served by Maven Central): where requests go.
package com.hjq.http.config;

public interface IRequestServer {

    String getHost();

    default String getPath() {
        return "";
    }
}
