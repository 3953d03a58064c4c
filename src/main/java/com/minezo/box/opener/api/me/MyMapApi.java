/*
 * Fetches the user's maps for one game, sending its id as game_id; setGameId returns this for
 * chaining.
 */
package com.minezo.box.opener.api.me;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class MyMapApi implements IRequestApi {

    @HttpRename("game_id")
    private String gameId;

    public MyMapApi setGameId(String gameId) {
        this.gameId = gameId;
        return this;
    }

    @Override
    public String getApi() {
        return "index/User/myMap";
    }

}
