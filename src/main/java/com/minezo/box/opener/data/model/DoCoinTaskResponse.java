/*
 * Result of a coin task: the number of coins granted as an int, and a type kept as a String even
 * though the sample shows a number.
 */
package com.minezo.box.opener.data.model;

public class DoCoinTaskResponse {


    /**
     * get_coin_number : 123
     * type : 1
     */

    private int get_coin_number;
    /**
     * Stored as text, so comparing it against numbers needs a string comparison or parsing first.
     */
    private String type;

    public int getGet_coin_number() {

        return get_coin_number;
    }

    public void setGet_coin_number(int get_coin_number) {
        this.get_coin_number = get_coin_number;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
