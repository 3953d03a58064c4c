/*
 * Reports an ad event to the adEvent endpoint with its type and ad log id, each sent under the
 * name given by its HttpRename annotation.
 */
package com.minezo.box.opener.api.ad;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class AdEventApi implements IRequestApi {

    @HttpRename("type")
    private String type;

    @HttpRename("user_ad_log_id")
    private String userAdLogId;

    /**
     * Both setters return this, so a request can be built in one chained expression.
     */
    public AdEventApi setType(String type) {
        this.type = type;
        return this;
    }

    public AdEventApi setUserAdLogId(String userAdLogId) {
        this.userAdLogId = userAdLogId;
        return this;
    }

    @Override
    public String getApi() {
        return "index/Common/adEvent";
    }

}
