/*
 * Calls the collect-cards openBox endpoint; the request has no parameters of its own.
 */
package com.minezo.box.opener.api.collectionCard;

import com.hjq.http.config.IRequestApi;

public class OpenBoxApi implements IRequestApi {
    @Override
    public String getApi() {
        return "index/CollectCards/openBox";
    }

}
