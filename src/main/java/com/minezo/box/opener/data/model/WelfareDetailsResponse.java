/*
 * Groups a boolean flag, one log record, a list of item entries and a list of further log records.
 * LogBean holds eleven fields. AllLogBean repeats them and adds a nickname. ListBean carries an
 * int received flag, ids, names, an image string, an ad amount and a group number. Nothing is
 * derived: each getter returns the stored value, and a parent getter returns the same nested
 * objects and lists that its setter was given.
 */
package com.minezo.box.opener.data.model;

import java.util.List;

public class WelfareDetailsResponse {

    /**
     * A boolean field defaults to false, so an unset flag reads the same as an explicit false.
     */
    private boolean is_choose;
    /**
     * A single nested object that stays null until setLog runs, so callers must check it before
     * reading its fields.
     */
    private LogBean log;
    /**
     * Both lists stay null until their setters run. An absent list and an empty one therefore look
     * different to callers.
     */
    private List<ListBean> list;
    private List<AllLogBean> all_log;

    public boolean isIs_choose() {
        return is_choose;
    }

    public void setIs_choose(boolean is_choose) {
        this.is_choose = is_choose;
    }

    /**
     * Returns the stored reference, so edits the caller makes to the returned list change this
     * response's contents.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public LogBean getLog() {
        return log;
    }

    public void setLog(LogBean log) {
        this.log = log;
    }

    public List<AllLogBean> getAll_log() {
        return all_log;
    }

    public void setAll_log(List<AllLogBean> all_log) {
        this.all_log = all_log;
    }

    /**
     * One entry in the item list. Its two int fields, is_get and group, read 0 until set.
     */
    public static final class ListBean {

        /**
         * is_get is an int rather than a boolean, so a caller testing it must compare against a
         * number.
         */
        private int is_get;
        private String id;
        private String skin_id;
        private String show_name;
        private String skin_name;
        private String skin_show_map;

        public int getIs_get() {
            return is_get;
        }

        public void setIs_get(int is_get) {
            this.is_get = is_get;
        }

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

        public String getAd_amount() {
            return ad_amount;
        }

        /**
         * ad_amount is a String in this type, but LogBean and AllLogBean hold it as an int. Moving
         * a value across needs a parse: Integer.parseInt("3") gives 3, while a non-numeric string
         * throws NumberFormatException.
         */
        public void setAd_amount(String ad_amount) {
            this.ad_amount = ad_amount;
        }

        public int getGroup() {
            return group;
        }

        public void setGroup(int group) {
            this.group = group;
        }

        /**
         * These fields are declared after the accessors that use them. Java resolves fields
         * anywhere in the class body, so this order has no effect.
         */
        private String ad_amount;
        private int group;

        public String getSkin_name() {
            return skin_name;
        }

        public void setSkin_name(String skin_name) {
            this.skin_name = skin_name;
        }

        public String getSkin_show_map() {
            return skin_show_map;
        }

        public void setSkin_show_map(String skin_show_map) {
            this.skin_show_map = skin_show_map;
        }
    }

    /**
     * A single log record. status, finish_number and ad_amount read 0 until set; every String
     * field reads null.
     */
    public static final class LogBean {

        private String id;
        private String user_id;
        private String punch_card_id;
        private int status;
        private int finish_number;
        /**
         * create_time is kept as raw text with no parsing here, so any date format checks fall to
         * the caller.
         */
        private String create_time;
        private String skin_id;
        private String show_name;
        private int ad_amount;
        private String skin_name;
        private String skin_show_map;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getPunch_card_id() {
            return punch_card_id;
        }

        public void setPunch_card_id(String punch_card_id) {
            this.punch_card_id = punch_card_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Returns the stored count unchanged. Nothing bounds it against any total, so a caller
         * computing progress must supply its own limit.
         */
        public int getFinish_number() {
            return finish_number;
        }

        public void setFinish_number(int finish_number) {
            this.finish_number = finish_number;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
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

        public int getAd_amount() {
            return ad_amount;
        }

        public void setAd_amount(int ad_amount) {
            this.ad_amount = ad_amount;
        }

        public String getSkin_name() {
            return skin_name;
        }

        public void setSkin_name(String skin_name) {
            this.skin_name = skin_name;
        }

        public String getSkin_show_map() {
            return skin_show_map;
        }

        public void setSkin_show_map(String skin_show_map) {
            this.skin_show_map = skin_show_map;
        }
    }

    /**
     * Mirrors LogBean field for field, plus nickname. The two classes are unrelated types, so one
     * cannot be passed where the other is expected, and shared handling must copy fields across.
     */
    public static final class AllLogBean {

        private String id;
        private String user_id;
        private String punch_card_id;
        private int status;
        private int finish_number;
        private String create_time;
        private String skin_id;
        private String show_name;
        private int ad_amount;
        /**
         * nickname is the one field that LogBean lacks.
         */
        private String nickname;
        private String skin_name;
        private String skin_show_map;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getPunch_card_id() {
            return punch_card_id;
        }

        public void setPunch_card_id(String punch_card_id) {
            this.punch_card_id = punch_card_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getFinish_number() {
            return finish_number;
        }

        public void setFinish_number(int finish_number) {
            this.finish_number = finish_number;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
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

        /**
         * Like LogBean's, this ad_amount is an int that defaults to 0, unlike ListBean's String
         * field of the same name.
         */
        public int getAd_amount() {
            return ad_amount;
        }

        public void setAd_amount(int ad_amount) {
            this.ad_amount = ad_amount;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getSkin_name() {
            return skin_name;
        }

        public void setSkin_name(String skin_name) {
            this.skin_name = skin_name;
        }

        public String getSkin_show_map() {
            return skin_show_map;
        }

        public void setSkin_show_map(String skin_show_map) {
            this.skin_show_map = skin_show_map;
        }
    }
}
