/*
 * Holds the newcomer reward skin: record id, skin id, display name and skin image path. All four
 * are Strings, so the ids arrive unparsed and read null when absent. It has only getters and
 * setters.
 */
package com.minezo.box.opener.data.model;

public class NewcomerWelfareResponse {
    //{"id":"1","skin_id":"6",“skin_master_map”:”皮肤图地址”,"show_name":"\u81ea\u5f15\u5dfe"}


    /**
     * id : 1
     * skin_id : 6
     * show_name : 自引巾
     * skin_master_map:""
     */

    private String id;
    /**
     * A String here, although SkinListBean keeps skin_id as a long, so comparing the two needs a
     * conversion.
     */
    private String skin_id;
    private String show_name;
    private String skin_master_map;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSkin_id() {
        return skin_id;
    }

    public void setSkin_id(String skin_id) {
        this.skin_id = skin_id;
    }

    public String getShow_name() {
        return show_name;
    }

    public void setShow_name(String show_name) {
        this.show_name = show_name;
    }

    public String getSkin_master_map() {
        return skin_master_map;
    }

    public void setSkin_master_map(String skin_master_map) {
        this.skin_master_map = skin_master_map;
    }

}
