/*
 * Calls the getDebris endpoint for one piece, sending its id under the key debris_id; the setter
 * returns this for chaining.
 */
package com.minezo.box.opener.api.collectionCard;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class GetDebrisApi implements IRequestApi {

    @HttpRename("debris_id")
    private String debrisId;

    public GetDebrisApi setDebrisId(String debrisId) {
        this.debrisId = debrisId;
        return this;
    }

    @Override
    public String getApi() {
        return "index/CollectCards/getDebris";
    }

}
