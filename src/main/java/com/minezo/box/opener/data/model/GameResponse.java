package com.minezo.box.opener.data.model;

/**
 * A game (blind box) whose skins can be owned (index/Common/getGame).
 */
public class GameResponse {

    private long id;

    private String name;

    /**
     * Ids are long here, while other models keep int or String ids.
     */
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
