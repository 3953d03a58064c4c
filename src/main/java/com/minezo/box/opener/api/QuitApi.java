/*
 * Names the user quit endpoint path; no request fields are declared.
 */
package com.minezo.box.opener.api;

import com.hjq.http.config.IRequestApi;

public class QuitApi implements IRequestApi {
    @Override
    public String getApi() {
        return "index/User/quit";
    }

}
