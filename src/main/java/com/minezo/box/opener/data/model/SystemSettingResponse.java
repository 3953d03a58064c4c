/*
 * Plain holder of the system settings: a list of plate switches and a loading-page ad countdown,
 * each with a getter and a setter that pass the value through unchanged.
 */
package com.minezo.box.opener.data.model;

import java.util.List;

/**
 * System settings (index/Common/systemSetting), cached as JSON. A plate is on when its status is "1".
 */
public class SystemSettingResponse {

    private List<PlateShowSettingBean> plate_show_setting;

    /**
     * An int, so it reads 0 until set; no unit or range is checked here.
     */
    private int loading_page_ad_countdown;

    public List<PlateShowSettingBean> getPlate_show_setting() {
        return plate_show_setting;
    }

    public void setPlate_show_setting(List<PlateShowSettingBean> plate_show_setting) {
        this.plate_show_setting = plate_show_setting;
    }

    public int getLoading_page_ad_countdown() {
        return loading_page_ad_countdown;
    }

    public void setLoading_page_ad_countdown(int loading_page_ad_countdown) {
        this.loading_page_ad_countdown = loading_page_ad_countdown;
    }

    /**
     * One switchable plate: value names it ("9" open-the-box tab, "10" welfare, "11" treasure ...).
     */
    public static class PlateShowSettingBean {

        private String value;

        /**
         * Both value and status are Strings, so a plate is on only when status equals the text
         * "1"; a null status or the text "01" counts as off.
         */
        private String status;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
