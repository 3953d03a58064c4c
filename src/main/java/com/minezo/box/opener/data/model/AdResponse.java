/*
 * Plain holder for an ad-related response, with getters and setters and no logic, so each value is
 * whatever a parser or a setter last stored.
 */
package com.minezo.box.opener.data.model;

public class AdResponse {


    /**
     * is_show_ad_scene : true
     * code_bit_id : <code_bit_id>
     * ad_type : 1
     * user_ad_log_id : 333
     */

    private boolean is_show_ad_scene;
    private String code_bit_id;
    /**
     * ad_type is a boxed Long, so it stays null when never set, and auto-unboxing it to long would
     * then throw a NullPointerException.
     */
    private Long ad_type;
    private String user_ad_log_id;
    /**
     * sceneId and platform_type are missing from the sample above; platform_type is a primitive
     * int, so it reads 0 when unset, while sceneId reads null.
     */
    private String sceneId;
    private int platform_type;

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public int getPlatform_type() {
        return platform_type;
    }

    public void setPlatform_type(int platform_type) {
        this.platform_type = platform_type;
    }

    public boolean isIs_show_ad_scene() {
        return is_show_ad_scene;
    }

    public void setIs_show_ad_scene(boolean is_show_ad_scene) {
        this.is_show_ad_scene = is_show_ad_scene;
    }

    public Long getAd_type() {
        return ad_type;
    }

    public void setAd_type(Long ad_type) {
        this.ad_type = ad_type;
    }

    public String getCode_bit_id() {
        return code_bit_id;
    }

    public void setCode_bit_id(String code_bit_id) {
        this.code_bit_id = code_bit_id;
    }

    public String getUser_ad_log_id() {
        return user_ad_log_id;
    }

    public void setUser_ad_log_id(String user_ad_log_id) {
        this.user_ad_log_id = user_ad_log_id;
    }
}
