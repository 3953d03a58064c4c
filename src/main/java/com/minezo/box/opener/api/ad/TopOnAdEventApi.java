/*
 * Sends an ad event to the topOnAdEvent endpoint with type, log id, placement, failure text and
 * time stamp; every setter returns this, so fields can be chained in any order.
 */
package com.minezo.box.opener.api.ad;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class TopOnAdEventApi implements IRequestApi {

    @HttpRename("type")
    private String type;

    @HttpRename("user_ad_log_id")
    private String userAdLogId;

    /**
     * The field is called scenario, yet its value goes out under the key top_on_id.
     */
    @HttpRename("top_on_id")
    private String scenario;

    @HttpRename("fail_log")
    private String failLog;

    @HttpRename("time_stamp")
    private String timeStamp;

    public TopOnAdEventApi setType(String type) {
        this.type = type;
        return this;
    }

    public TopOnAdEventApi setUserAdLogId(String userAdLogId) {
        this.userAdLogId = userAdLogId;
        return this;
    }

    public TopOnAdEventApi setScenario(String scenario) {
        this.scenario = scenario;
        return this;
    }

    public TopOnAdEventApi setFailLog(String failLog) {
        this.failLog = failLog;
        return this;
    }

    @Override
    public String getApi() {
        return "index/Common/topOnAdEvent";
    }

    /**
     * The time stamp is a plain string, so the caller chooses its unit and format.
     */
    public TopOnAdEventApi setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
        return this;
    }
}
