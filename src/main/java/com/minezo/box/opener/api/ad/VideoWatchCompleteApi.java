package com.minezo.box.opener.api.ad;

import d.g.b.d.c;
import d.g.b.g.a;

/**
 * 广告 视频观看完毕
 **/
public class VideoWatchCompleteApi implements a {

    /**
     * Uses the same user_ad_log_id key as the click, download and fail actions.
     */
    @c("user_ad_log_id")
    private String userAdLogId;

    @Override
    public String d() {
        return "index/Common/videoWatchComplete";
    }
}
