/*
 * Fetches the user's skins for a map and a game, sent as map_id and game_id; both setters return
 * this, so they chain in either order.
 */
package com.minezo.box.opener.api.me;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class MySkinApi implements IRequestApi {

    @HttpRename("map_id")
    private String mapId;
    @HttpRename("game_id")
    private String gameId;

    public MySkinApi setMapId(String mapId) {
        this.mapId = mapId;
        return this;
    }

    public MySkinApi setGameId(String gameId) {
        this.gameId = gameId;
        return this;
    }

    @Override
    public String getApi() {
        return "index/User/mySkin";
    }
}
