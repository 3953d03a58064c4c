/*
 * Reports a failed ad display to index/Common/showAdFail.
 */
package com.minezo.box.opener.api.ad;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

/**
 * 广告 显示广告失败
 **/
public class ShowAdFailApi implements IRequestApi {

    /**
     * Sent under the key user_ad_log_id instead of the Java field name.
     */
    @HttpRename("user_ad_log_id")
    private String userAdLogId;

    @Override
    public String getApi() {
        return "index/Common/showAdFail";
    }
}
