package com.minezo.box.opener.data.model;

import java.util.List;

/**
 * The skins of a map (index/Map/skinList, index/User/mySkin) and how many are owned.
 */
public class SkinListResponse {

    private int get_number;

    private int total_number;

    private List<SkinBean> skin;

    public int getGet_number() {
        return get_number;
    }

    public void setGet_number(int get_number) {
        this.get_number = get_number;
    }

    public int getTotal_number() {
        return total_number;
    }

    public void setTotal_number(int total_number) {
        this.total_number = total_number;
    }

    public List<SkinBean> getSkin() {
        return skin;
    }

    public void setSkin(List<SkinBean> skin) {
        this.skin = skin;
    }

    /**
     * A skin: is_get 1 = owned; get_way tells how it is won; schedule of total is the progress.
     */
    public static class SkinBean {

        private int id;

        private String skin_name;

        private int is_get;

        private String skin_master_map;

        private String get_way;

        private int total;

        private int schedule;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSkin_name() {
            return skin_name;
        }

        public void setSkin_name(String skin_name) {
            this.skin_name = skin_name;
        }

        public int getIs_get() {
            return is_get;
        }

        public void setIs_get(int is_get) {
            this.is_get = is_get;
        }

        public String getSkin_master_map() {
            return skin_master_map;
        }

        public void setSkin_master_map(String skin_master_map) {
            this.skin_master_map = skin_master_map;
        }

        public String getGet_way() {
            return get_way;
        }

        public void setGet_way(String get_way) {
            this.get_way = get_way;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getSchedule() {
            return schedule;
        }

        public void setSchedule(int schedule) {
            this.schedule = schedule;
        }
    }
}
