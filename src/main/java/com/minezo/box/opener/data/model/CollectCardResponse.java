package com.minezo.box.opener.data.model;

import java.util.List;

/**
 * The collection card being collected: its fragments, the tasks done and when the collection ends (seconds).
 */
public class CollectCardResponse {

    private int status;

    private String skin_img;

    private String skin_name;

    private int watch_number;

    private int share_number;

    private long end_time;

    private List<DebrisBean> debris;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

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

    public int getWatch_number() {
        return watch_number;
    }

    public void setWatch_number(int watch_number) {
        this.watch_number = watch_number;
    }

    public int getShare_number() {
        return share_number;
    }

    public void setShare_number(int share_number) {
        this.share_number = share_number;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public List<DebrisBean> getDebris() {
        return debris;
    }

    public void setDebris(List<DebrisBean> debris) {
        this.debris = debris;
    }

    /**
     * One fragment; is_get 1 = won.
     */
    public static class DebrisBean {

        private int id;

        private int is_get;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIs_get() {
            return is_get;
        }

        public void setIs_get(int is_get) {
            this.is_get = is_get;
        }
    }
}
