package com.minezo.box.opener.data.model;

import java.util.List;

/**
 * The collection card state when status is not 2: status 1 = collecting (the card, its fragments and
 * when the collection ends, end_time in epoch seconds); status 3 = the card just won (id, skin_img, skin_name).
 */
public class CollectCardResponse {

    private int status;

    private int id;

    private String skin_img;

    private String skin_name;

    /**
     * Fragments won so far; the screen shows schedule of total and takes a rise for the same card
     * as a new fragment.
     */
    private int schedule;

    private int total;

    /**
     * Epoch seconds; the countdown multiplies by 1000 before subtracting
     * System.currentTimeMillis().
     */
    private long end_time;

    /**
     * Compared by position between two answers, so the order must stay the same for one card.
     */
    private List<DebrisBean> debris;

    public int getStatus() {
        return status;
    }

    public int getId() {
        return id;
    }

    public String getSkin_img() {
        return skin_img;
    }

    public String getSkin_name() {
        return skin_name;
    }

    public int getSchedule() {
        return schedule;
    }

    public int getTotal() {
        return total;
    }

    public long getEnd_time() {
        return end_time;
    }

    public List<DebrisBean> getDebris() {
        return debris;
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

        public int getIs_get() {
            return is_get;
        }
    }
}
