/*
 * Parameterless EasyHttp request whose getApi supplies the path index/Common/systemSetting.
 */
package com.minezo.box.opener.api.system;

import com.hjq.http.config.IRequestApi;

public class SystemSettingApi implements IRequestApi {


    @Override
    public String getApi() {
        return "index/Common/systemSetting";
    }

}
