package com.minezo.box.opener.api.ad;

import d.g.b.d.c;
import d.g.b.g.a;

/**
 * 广告 显示广告失败
 **/
public class ShowAdFailApi implements a {

    /**
     * Same key as the other ad actions, so one log ID ties events together.
     */
    @c("user_ad_log_id")
    private String userAdLogId;

    @Override
    public String d() {
        return "index/Common/showAdFail";
    }
}
