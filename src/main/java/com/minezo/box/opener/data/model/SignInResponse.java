/*
 * Plain holder for one day of the sign-in week: each field has a getter and a setter that store
 * and return the value unchanged, and nothing is checked or derived here.
 */
package com.minezo.box.opener.data.model;

/**
 * One day of the weekly sign-in; sign_in 1 = signed, 2 = can sign today, other = not yet.
 */
public class SignInResponse {

    private int day;

    /**
     * Only 1 and 2 carry a meaning; any other value counts as not yet signed, so an unset field,
     * which reads 0 as an int, is shown as not yet.
     */
    private int sign_in;

    private String prize_img;

    private String show_name;

    private String master_img;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getSign_in() {
        return sign_in;
    }

    public void setSign_in(int sign_in) {
        this.sign_in = sign_in;
    }

    public String getPrize_img() {
        return prize_img;
    }

    public void setPrize_img(String prize_img) {
        this.prize_img = prize_img;
    }

    public String getShow_name() {
        return show_name;
    }

    public void setShow_name(String show_name) {
        this.show_name = show_name;
    }

    public String getMaster_img() {
        return master_img;
    }

    public void setMaster_img(String master_img) {
        this.master_img = master_img;
    }
}
