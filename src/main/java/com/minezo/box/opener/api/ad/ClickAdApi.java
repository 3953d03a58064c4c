/*
 * Reports an ad click by sending the ad log ID, under the key user_ad_log_id, to
 * index/Common/clickAd.
 */
package com.minezo.box.opener.api.ad;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

/**
 * 广告 点击广告
 **/
public class ClickAdApi implements IRequestApi {

    /**
     * 用户广告日志ID
     */
    @HttpRename("user_ad_log_id")
    private String userAdLogId;

    @Override
    public String getApi() {
        return "index/Common/clickAd";
    }
}
