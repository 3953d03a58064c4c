/*
 * Holds one treasure activity as the backend returns it: its status, prize, time span, a progress
 * count and a target, and three lists: the user's own code slots, the participants with their code
 * counts, and the winning codes. Field and accessor names keep the backend's snake_case keys, so
 * each property maps one to one. It is a plain holder with no checks: any field never set stays
 * null, or 0 for the ints.
 */
package com.minezo.box.opener.data.model;

import java.util.List;

/**
 * Details of a treasure activity (index/SnatchActive/activeDetails, getCode).
 */
public class ActiveDetailsResponse {

    /**
     * A raw int; nothing here gives its values a meaning, so compare it with the codes the backend
     * uses.
     */
    private int av_status;

    private String prize_img;

    private String prize_name;

    /**
     * Kept as text and never parsed here, so any formatting or ordering of the two times is left
     * to the caller.
     */
    private String start_time;

    private String end_time;

    /**
     * Read alongside moving_target. Nothing checks that it stays within the target, so a value
     * above the target passes through unchanged.
     */
    private int current_progress;

    private int moving_target;

    /**
     * Null until set, so callers must check for null before iterating, as with user_record and
     * code.
     */
    private List<MyCodeBean> my_code;

    private List<UserRecordBean> user_record;

    private List<CodeBean> code;

    public int getAv_status() {
        return av_status;
    }

    public void setAv_status(int av_status) {
        this.av_status = av_status;
    }

    public String getPrize_img() {
        return prize_img;
    }

    public void setPrize_img(String prize_img) {
        this.prize_img = prize_img;
    }

    public String getPrize_name() {
        return prize_name;
    }

    public void setPrize_name(String prize_name) {
        this.prize_name = prize_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getCurrent_progress() {
        return current_progress;
    }

    public void setCurrent_progress(int current_progress) {
        this.current_progress = current_progress;
    }

    public int getMoving_target() {
        return moving_target;
    }

    public void setMoving_target(int moving_target) {
        this.moving_target = moving_target;
    }

    public List<MyCodeBean> getMy_code() {
        return my_code;
    }

    public void setMy_code(List<MyCodeBean> my_code) {
        this.my_code = my_code;
    }

    public List<UserRecordBean> getUser_record() {
        return user_record;
    }

    public void setUser_record(List<UserRecordBean> user_record) {
        this.user_record = user_record;
    }

    public List<CodeBean> getCode() {
        return code;
    }

    public void setCode(List<CodeBean> code) {
        this.code = code;
    }

    /**
     * A wish-code slot of mine: an empty code is a free slot; isAd "1" means a video comes first.
     */
    public static class MyCodeBean {

        /**
         * Per the class note, an empty code marks a free slot. Nothing turns null into an empty
         * string, so callers must treat both as free.
         */
        private String code;

        /**
         * A String, not a boolean: test it with equals("1"), so that null, "0" or any other value
         * reads as no video first.
         */
        private String isAd;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getIsAd() {
            return isAd;
        }

        public void setIsAd(String isAd) {
            this.isAd = isAd;
        }
    }

    /**
     * A participant and how many codes they hold.
     */
    public static class UserRecordBean {

        private String avatar;

        private String nickname;

        /**
         * Plain int, so a participant whose count was never set reads as 0.
         */
        private int code_number;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getCode_number() {
            return code_number;
        }

        public void setCode_number(int code_number) {
            this.code_number = code_number;
        }
    }

    /**
     * A winning code and its owner's avatar.
     */
    public static class CodeBean {

        private String avatar;

        private String code;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
