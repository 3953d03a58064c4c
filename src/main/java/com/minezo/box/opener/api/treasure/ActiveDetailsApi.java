/*
 * EasyHttp request for index/SnatchActive/activeDetails that carries one parameter, the active id,
 * set through a chained setter.
 */
package com.minezo.box.opener.api.treasure;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class ActiveDetailsApi implements IRequestApi {

    @HttpRename("active_id")
    private String activeId;

    public ActiveDetailsApi setActiveId(String activeId) {
        this.activeId = activeId;
        return this;
    }

    @Override
    public String getApi() {
        return "index/SnatchActive/activeDetails";
    }

}
