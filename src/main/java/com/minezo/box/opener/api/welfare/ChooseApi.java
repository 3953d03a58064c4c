/*
 * EasyHttp request for index/UserPunchCardLog/choose that carries one parameter, the punch card
 * id, set through a chained setter.
 */
package com.minezo.box.opener.api.welfare;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class ChooseApi implements IRequestApi {

    /**
     * Sent under the key punch_card_id instead of the Java field name.
     */
    @HttpRename("punch_card_id")
    private String punchCardId;

    public ChooseApi setPunchCardId(String punchCardId) {
        this.punchCardId = punchCardId;
        return this;
    }

    @Override
    public String getApi() {
        return "index/UserPunchCardLog/choose";
    }

}
