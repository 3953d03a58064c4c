/*
 * Wraps one list of cards, each with an int id, an image string and a name. Nothing is validated
 * or copied on the way in or out.
 */
package com.minezo.box.opener.data.model;

import java.util.List;

public class UnCollectCardResponse {
    /**
     * Null, not empty, until setCard is called.
     */
    private List<CardBean> card;

    public List<CardBean> getCard() {
        return card;
    }

    public void setCard(List<CardBean> card) {
        this.card = card;
    }

    /**
     * The int id reads 0 when unset, so an id of 0 cannot be told apart from a missing one.
     */
    public final static class CardBean {

        private int id;
        private String skin_img;
        private String skin_name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSkin_img() {
            return skin_img;
        }

        public void setSkin_img(String skin_img) {
            this.skin_img = skin_img;
        }

        public String getSkin_name() {
            return skin_name;
        }

        public void setSkin_name(String skin_name) {
            this.skin_name = skin_name;
        }
    }
}
