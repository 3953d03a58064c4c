/*
 * EasyHttp request for index/Home/reset that carries only the blind box id, set through a chained
 * setter.
 */
package com.minezo.box.opener.api.openTheBox;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class ResetApi implements IRequestApi {

    /**
     * Sent under the key blind_box_id rather than the Java field name.
     */
    @HttpRename("blind_box_id")
    private String blindBoxId;

    public ResetApi setBlindBoxId(String blindBoxId) {
        this.blindBoxId = blindBoxId;
        return this;
    }

    @Override
    public String getApi() {
        return "index/Home/reset";
    }

}
