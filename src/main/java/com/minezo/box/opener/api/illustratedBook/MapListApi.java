/*
 * Lists maps for one blind box, sending its id as blind_box_id to the mapList endpoint;
 * setBlindBoxId returns this for chaining.
 */
package com.minezo.box.opener.api.illustratedBook;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class MapListApi implements IRequestApi {

    @HttpRename("blind_box_id")
    private String blindBoxId;

    public MapListApi setBlindBoxId(String blindBoxId) {
        this.blindBoxId = blindBoxId;
        return this;
    }

    @Override
    public String getApi() {
        return "index/Map/mapList";
    }
}
