/*
 * EasyHttp request for index/Home/obb with two parameters, blind_box_id and type, each set by a
 * setter that returns this.
 */
package com.minezo.box.opener.api.openTheBox;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class ObbApi implements IRequestApi {

    @HttpRename("blind_box_id")
    private String blindBoxId;
    @HttpRename("type")
    private String type;

    public ObbApi setBlindBoxId(String blindBoxId) {
        this.blindBoxId = blindBoxId;
        return this;
    }

    /**
     * The setter keeps the name seType; like setBlindBoxId it returns this, so the two calls chain
     * in either order.
     */
    public ObbApi seType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "index/Home/obb";
    }

}
