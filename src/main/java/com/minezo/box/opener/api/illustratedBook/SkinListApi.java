/*
 * Lists skins for a blind box and a map, sent as blind_box_id and map_id; both setters return
 * this, so the two can be chained in either order.
 */
package com.minezo.box.opener.api.illustratedBook;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class SkinListApi implements IRequestApi {

    @HttpRename("blind_box_id")
    private String blindBoxId;

    public SkinListApi setBlindBoxId(String blindBoxId) {
        this.blindBoxId = blindBoxId;
        return this;
    }

    @HttpRename("map_id")
    private String mapId;

    public SkinListApi setMapId(String mapId) {
        this.mapId = mapId;
        return this;
    }

    @Override
    public String getApi() {
        return "index/Map/skinList";
    }

}
