/*
 * EasyHttp request for index/SnatchActive/getCode that sends the active id under the key
 * active_id, set through a chained setter.
 */
package com.minezo.box.opener.api.treasure;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class GetCodeApi implements IRequestApi {

    @HttpRename("active_id")
    private String activeId;

    public GetCodeApi setActiveId(String activeId) {
        this.activeId = activeId;
        return this;
    }

    @Override
    public String getApi() {
        return "index/SnatchActive/getCode";
    }

}
