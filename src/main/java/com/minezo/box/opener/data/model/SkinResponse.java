/*
 * Holds one skin record as six plain fields, three strings (skin_show_map, get_way, skin_name) and
 * three ints (id, map_id, game_id), each exposed through a getter and a setter named after it.
 */
package com.minezo.box.opener.data.model;

/**
 * 皮肤实体类
 **/
public class SkinResponse {

    private String skin_show_map;

    private int map_id;

    private int game_id;

    private int id;

    private String get_way;

    private String skin_name;

    public int getGame_id() {
        return game_id;
    }

    public String getGet_way() {
        return get_way;
    }

    public int getId() {
        return id;
    }

    public int getMap_id() {
        return map_id;
    }

    public String getSkin_name() {
        return skin_name;
    }

    public String getSkin_show_map() {
        return skin_show_map;
    }

    /**
     * Setters only assign and do no checks, so an unset int stays 0 and an unset string stays
     * null.
     */
    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public void setGet_way(String get_way) {
        this.get_way = get_way;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMap_id(int map_id) {
        this.map_id = map_id;
    }

    public void setSkin_name(String skin_name) {
        this.skin_name = skin_name;
    }

    public void setSkin_show_map(String skin_show_map) {
        this.skin_show_map = skin_show_map;
    }
}
