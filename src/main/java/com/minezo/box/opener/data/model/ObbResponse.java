/*
 * Holds three strings for one skin display entry: a mask image, a type, and the skin drawn under
 * that mask. Every accessor is a direct read or write.
 */
package com.minezo.box.opener.data.model;

public class ObbResponse {

    // 主要的 皮肤遮罩
    private String skin_master_map;
    /**
     * type is a String here, whereas NinePalaceResponse.SudokuBean keeps its type as an int.
     */
    private String type;
    // 皮肤遮罩下的皮肤
    private String skin_show_map;

    public String getSkin_master_map() {
        return skin_master_map;
    }

    public void setSkin_master_map(String skin_master_map) {
        this.skin_master_map = skin_master_map;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSkin_show_map() {
        return skin_show_map;
    }

    public void setSkin_show_map(String skin_show_map) {
        this.skin_show_map = skin_show_map;
    }
}
