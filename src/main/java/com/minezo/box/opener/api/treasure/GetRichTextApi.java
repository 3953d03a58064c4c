/*
 * Parameterless EasyHttp request whose getApi supplies the path
 * index/SnatchActive/activityDescription.
 */
package com.minezo.box.opener.api.treasure;

import com.hjq.http.config.IRequestApi;

public class GetRichTextApi implements IRequestApi {


    @Override
    public String getApi() {
        return "index/SnatchActive/activityDescription";
    }

}
