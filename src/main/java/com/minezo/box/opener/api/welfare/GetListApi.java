/*
 * Parameterless EasyHttp request whose getApi supplies the path index/UserPunchCardLog/list.
 */
package com.minezo.box.opener.api.welfare;

import com.hjq.http.config.IRequestApi;

public class GetListApi implements IRequestApi {


    @Override
    public String getApi() {
        return "index/UserPunchCardLog/list";
    }

}
