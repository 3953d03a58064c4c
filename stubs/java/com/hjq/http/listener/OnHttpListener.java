// Stand-in for the EasyHttp library (com.hjq.http, not served by Maven Central): request callbacks, all on the main thread.
package com.hjq.http.listener;

public interface OnHttpListener<T> {

    void onSucceed(T result);

    void onFail(Exception e);
}
