/*
 * EasyHttp request for index/UserPunchCardLog/updateStatus that carries one parameter, the punch
 * card id, set through a chained setter.
 */
package com.minezo.box.opener.api.welfare;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class UpdateStatusApi implements IRequestApi {

    @HttpRename("punch_card_id")
    private String punchCardId;

    public UpdateStatusApi setPunchCardId(String punchCardId) {
        this.punchCardId = punchCardId;
        return this;
    }

    @Override
    public String getApi() {
        return "index/UserPunchCardLog/updateStatus";
    }

}
