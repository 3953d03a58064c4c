package com.minezo.box.opener.api.ad;

import d.g.b.d.c;
import d.g.b.g.a;

/**
 * 广告 开始下载app
 **/
public class DownloadApkApi implements a {

    /**
     * 用户广告日志ID
     */
    @c("user_ad_log_id")
    private String userAdLogId;

    /**
     * Returns the path for this action. It shares the index/Common prefix with the other ad
     * actions.
     */
    @Override
    public String d() {
        return "index/Common/downloadApk";
    }
}
