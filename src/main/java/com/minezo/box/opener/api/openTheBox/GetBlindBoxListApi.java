/*
 * Parameterless EasyHttp request whose getApi supplies the path index/Home/getBlindBoxList.
 */
package com.minezo.box.opener.api.openTheBox;

import com.hjq.http.config.IRequestApi;

public class GetBlindBoxListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "index/Home/getBlindBoxList";
    }

}
