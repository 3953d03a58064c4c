/*
 * Fetches the sign-in list; the request carries only its path.
 */
package com.minezo.box.opener.api.me;

import com.hjq.http.config.IRequestApi;

public class SignInListApi implements IRequestApi {
    @Override
    public String getApi() {
        return "index/User/signInList";
    }

}
