/*
 * Reports that an ad's app download has started by sending the log ID as user_ad_log_id to
 * index/Common/downloadApk.
 */
package com.minezo.box.opener.api.ad;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

/**
 * 广告 开始下载app
 **/
public class DownloadApkApi implements IRequestApi {

    /**
     * 用户广告日志ID
     */
    @HttpRename("user_ad_log_id")
    private String userAdLogId;

    @Override
    public String getApi() {
        return "index/Common/downloadApk";
    }
}
