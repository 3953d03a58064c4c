/*
 * Holds one card entry from a list response, with an int id, a display name and an image path that
 * match the JSON sample above. It has only getters and setters; an absent id reads 0.
 */
package com.minezo.box.opener.data.model;

public class CardResponse {
    //[{"id":13,"skin_img":"box/poker/photo_check_4.png","skin_name":"\u9bae\u82b1"}


    /**
     * id : 13
     * skin_name : 鮮花
     * skin_img : box/poker/photo_check_4.png
     */

    private int id;
    private String skin_name;
    private String skin_img;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The sample shows a relative path, stored exactly as received.
     */
    public String getSkin_img() {
        return skin_img;
    }

    public void setSkin_img(String skin_img) {
        this.skin_img = skin_img;
    }

    public String getSkin_name() {
        return skin_name;
    }

    public void setSkin_name(String skin_name) {
        this.skin_name = skin_name;
    }


}
