/*
 * Fetches the agreement identified by the key parameter; setKey returns this so the request is
 * built in one expression.
 */
package com.minezo.box.opener.api.me;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class AgreementApi implements IRequestApi {

    @HttpRename("key")
    private String key;

    public AgreementApi setKey(String key) {
        this.key = key;
        return this;
    }

    @Override
    public String getApi() {
        return "index/User/agreement";
    }

}
