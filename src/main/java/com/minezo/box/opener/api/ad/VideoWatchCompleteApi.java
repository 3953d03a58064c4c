/*
 * Reports to index/Common/videoWatchComplete that an ad video was watched to the end.
 */
package com.minezo.box.opener.api.ad;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

/**
 * 广告 视频观看完毕
 **/
public class VideoWatchCompleteApi implements IRequestApi {

    /**
     * Goes out under the key user_ad_log_id.
     */
    @HttpRename("user_ad_log_id")
    private String userAdLogId;

    @Override
    public String getApi() {
        return "index/Common/videoWatchComplete";
    }
}
