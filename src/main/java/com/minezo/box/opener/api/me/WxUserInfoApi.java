/*
 * Reads a WeChat user's profile with an access token and open id, sent as access_token and openid.
 * Like WxAccessTokenApi, it overrides the host, so this call skips the app server.
 */
package com.minezo.box.opener.api.me;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestServer;

public class WxUserInfoApi implements IRequestServer, IRequestApi {

    /**
     * The token and open id come from the sns/oauth2/access_token exchange, which has to run
     * first.
     */
    @HttpRename("access_token")
    private String accessToken;
    @HttpRename("openid")
    private String openId;

    public WxUserInfoApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public WxUserInfoApi setOpenId(String openId) {
        this.openId = openId;
        return this;
    }

    @Override
    public String getApi() {
        return "sns/userinfo";
    }

    @Override
    public String getHost() {
        return "https://api.weixin.qq.com/";
    }
}
