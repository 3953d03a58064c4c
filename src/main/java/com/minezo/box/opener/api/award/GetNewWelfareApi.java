/*
 * Calls the getNewWelfare endpoint for one skin, sending its id as skin_id; setSkinId returns this
 * so it can chain.
 */
package com.minezo.box.opener.api.award;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class GetNewWelfareApi implements IRequestApi {
    @HttpRename("skin_id")
    private String skinId;

    public GetNewWelfareApi setSkinId(String skinId) {
        this.skinId = skinId;
        return this;
    }

    @Override
    public String getApi() {
        return "index/User/getNewWelfare";
    }

}
