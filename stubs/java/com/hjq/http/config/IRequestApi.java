// Stand-in for the EasyHttp library (com.hjq.http, not served by Maven Central): a request, its fields are the parameters.
package com.hjq.http.config;

public interface IRequestApi {

    /** Path of the call, appended to host + path. */
    String getApi();
}
