package com.minezo.box.opener.api.ad;

import d.g.b.d.c;
import d.g.b.g.a;

/**
 * 广告 点击广告
 **/
public class ClickAdApi implements a {

    /**
     * 用户广告日志ID
     */
    @c("user_ad_log_id")
    private String userAdLogId;

    /**
     * Returns the path for this action. Every ad action here shares the index/Common prefix, and
     * only the last segment differs.
     */
    @Override
    public String d() {
        return "index/Common/clickAd";
    }
}
