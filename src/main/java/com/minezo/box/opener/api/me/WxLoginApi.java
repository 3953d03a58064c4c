/*
 * Sends a WeChat open id, avatar and nickname to the app's wxLogin endpoint under the keys
 * wx_openid, avatar and nickname; each setter returns this so the three can be chained.
 */
package com.minezo.box.opener.api.me;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class WxLoginApi implements IRequestApi {

    /**
     * Unlike the two WeChat requests, this class has no getHost, so it goes to the app's default
     * server.
     */
    @HttpRename("wx_openid")
    private String wxOpenId;

    public WxLoginApi setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
        return this;
    }

    @HttpRename("avatar")
    private String avatar;

    public WxLoginApi setAvatar(String avatar) {
        this.avatar = avatar;
        return this;
    }

    @HttpRename("nickname")
    private String nickname;

    public WxLoginApi setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    @Override
    public String getApi() {
        return "index/User/wxLogin";
    }

}
