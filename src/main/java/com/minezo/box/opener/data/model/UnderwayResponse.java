/*
 * Plain holder of one treasure activity: its id, prize, status code and time window, each with a
 * getter and a setter that store and return values unchanged.
 */
package com.minezo.box.opener.data.model;

/**
 * A treasure activity; av_status 2 = running, 3 = drawing, 4 = ended. Times are "yyyy-MM-dd HH:mm:ss".
 */
public class UnderwayResponse {

    private String id;

    private String prize_name;

    private String prize_img;

    /**
     * Only 2, 3 and 4 have a meaning; as an int an unset status reads 0, which is none of them.
     */
    private int av_status;

    /**
     * Start and end stay text, so any comparison or countdown must parse them in the documented
     * pattern first.
     */
    private String start_time;

    private String end_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrize_name() {
        return prize_name;
    }

    public void setPrize_name(String prize_name) {
        this.prize_name = prize_name;
    }

    public String getPrize_img() {
        return prize_img;
    }

    public void setPrize_img(String prize_img) {
        this.prize_img = prize_img;
    }

    public int getAv_status() {
        return av_status;
    }

    public void setAv_status(int av_status) {
        this.av_status = av_status;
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
}
