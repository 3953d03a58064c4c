/*
 * Runs a coin task of the given type, sent under the key type; setType returns this for chained
 * building.
 */
package com.minezo.box.opener.api.me;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class DoCoinTaskApi implements IRequestApi {

    @HttpRename("type")
    private String type;

    public DoCoinTaskApi setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "index/User/doCoinTask";
    }

}
