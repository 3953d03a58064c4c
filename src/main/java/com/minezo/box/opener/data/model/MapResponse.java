/*
 * Holds one map record from a list: the map's name, the record id, the owning user id, the map id,
 * the time it was obtained and how many skins it holds. It has only getters and setters, and
 * get_time stays raw text that is never parsed into a date here.
 */
package com.minezo.box.opener.data.model;

public class MapResponse {
    //[{"id":5,"user_id":"23","map_id":"99","get_time":"2023-12-13 17:21:30","map_name":"Classical architecture","skin_amount":9}

    private String map_name;


    /**
     * id : 1
     * user_id : 23
     * map_id : 99
     * get_time : 2023-12-13 17:21:30
     * skin_amount : 9
     */

    private int id;
    private String user_id;
    /**
     * map_id is an int while user_id is a String, so an absent map_id reads 0 and can't be told
     * apart from a real 0.
     */
    private int map_id;
    private String get_time;
    /**
     * Primitive int, so a missing skin count reads 0.
     */
    private int skin_amount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getMap_id() {
        return map_id;
    }

    public void setMap_id(int map_id) {
        this.map_id = map_id;
    }

    public String getGet_time() {
        return get_time;
    }

    public void setGet_time(String get_time) {
        this.get_time = get_time;
    }

    public String getMap_name() {
        return map_name;
    }

    public void setMap_name(String map_name) {
        this.map_name = map_name;
    }

    public int getSkin_amount() {
        return skin_amount;
    }

    public void setSkin_amount(int skin_amount) {
        this.skin_amount = skin_amount;
    }
}
