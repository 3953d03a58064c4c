/*
 * Parameterless EasyHttp request whose getApi supplies the path index/UserPunchCardLog/change.
 */
package com.minezo.box.opener.api.welfare;

import com.hjq.http.config.IRequestApi;

public class ChangeApi implements IRequestApi {


    @Override
    public String getApi() {
        return "index/UserPunchCardLog/change";
    }

}
