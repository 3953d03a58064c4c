/*
 * Parameterless EasyHttp request whose getApi supplies the path index/SnatchActive/underway.
 */
package com.minezo.box.opener.api.treasure;

import com.hjq.http.config.IRequestApi;

public class UnderwayApi implements IRequestApi {


    @Override
    public String getApi() {
        return "index/SnatchActive/underway";
    }

}
