/*
 * Exchanges an authorization code for an access token at the WeChat OAuth endpoint, sending appid,
 * secret, code and grant_type under those names. Implementing IRequestServer lets getHost replace
 * the app's default host for this request, and each setter returns this for chaining.
 */
package com.minezo.box.opener.api.me;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestServer;

public class WxAccessTokenApi implements IRequestServer, IRequestApi {

    @HttpRename("appid")
    private String appId;
    @HttpRename("secret")
    private String secret;
    @HttpRename("code")
    private String code;
    @HttpRename("grant_type")
    private String grantType;

    public WxAccessTokenApi setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public WxAccessTokenApi setSecret(String secret) {
        this.secret = secret;
        return this;
    }

    public WxAccessTokenApi setCode(String code) {
        this.code = code;
        return this;
    }

    public WxAccessTokenApi setGrantType(String grantType) {
        this.grantType = grantType;
        return this;
    }

    @Override
    public String getApi() {
        return "sns/oauth2/access_token";
    }

    /**
     * Returning a full host here sends this call to WeChat instead of the app's own server.
     */
    @Override
    public String getHost() {
        return "https://api.weixin.qq.com/";
    }

}
