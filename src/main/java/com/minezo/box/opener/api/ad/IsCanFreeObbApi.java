/*
 * Calls the isCanFreeObb check for one blind box, sending its id as blind_box_id; the setter
 * returns this so calls can chain.
 */
package com.minezo.box.opener.api.ad;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class IsCanFreeObbApi implements IRequestApi {

    @HttpRename("blind_box_id")
    private String blind_box_id;

    public IsCanFreeObbApi setBlindBoxId(String blindBoxId) {
        this.blind_box_id = blindBoxId;
        return this;
    }

    @Override
    public String getApi() {
        return "index/Home/isCanFreeObb";
    }

}
