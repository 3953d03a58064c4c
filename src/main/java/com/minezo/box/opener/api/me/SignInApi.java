/*
 * Sends a sign-in with one info string under the key info; setInfo returns this for chaining.
 */
package com.minezo.box.opener.api.me;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class SignInApi implements IRequestApi {

    @HttpRename("info")
    private String info;

    public SignInApi setInfo(String info) {
        this.info = info;
        return this;
    }

    @Override
    public String getApi() {
        return "index/User/signIn";
    }

}
