/*
 * Requests an ad from the getAd endpoint, sending the scene id under the key scene_id; setSceneId
 * returns this for chaining.
 */
package com.minezo.box.opener.api.ad;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class GetAdApi implements IRequestApi {

    @HttpRename("scene_id")
    private String sceneId;

    public GetAdApi setSceneId(String sceneId) {
        this.sceneId = sceneId;
        return this;
    }

    @Override
    public String getApi() {
        return "index/Common/getAd";
    }

}
