package com.minezo.box.opener.data.model;

/**
 * A blind box of the box list (index/Home/getBlindBoxList).
 */
public class BlindBoxResponse {

    /**
     * 0 when the key is missing.
     */
    private long id;

    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
