/*
 * EasyHttp request for index/Home/getBlindBoxContent that takes one parameter, the blind box id,
 * set through a chained setter.
 */
package com.minezo.box.opener.api.openTheBox;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class GetBlindBoxContentApi implements IRequestApi {

    /**
     * Sent under the key blind_box_id; it stays null if setBlindBoxId is never called.
     */
    @HttpRename("blind_box_id")
    private String blindBoxId;

    public GetBlindBoxContentApi setBlindBoxId(String blindBoxId) {
        this.blindBoxId = blindBoxId;
        return this;
    }

    @Override
    public String getApi() {
        return "index/Home/getBlindBoxContent";
    }

}
