/*
 * EasyHttp request for index/Home/coinsAndSetting that carries a single parameter, the user id,
 * filled in through a chained setter.
 */
package com.minezo.box.opener.api.openTheBox;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class CoinsAndSettingApi implements IRequestApi {

    @HttpRename("user_id")
    private String userId;

    public CoinsAndSettingApi setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public String getApi() {
        return "index/Home/coinsAndSetting";
    }

}
