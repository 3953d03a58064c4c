/*
 * Plain data holder for a grid response: a list of user-and-skin log entries, two int flags, and a
 * list of grid cells. Each cell carries two image strings, a String id and three int values. The
 * nested types only hold values. Every getter hands back exactly what its setter stored, with no
 * checks and no copies.
 */
package com.minezo.box.opener.data.model;

import java.util.List;

public class NinePalaceResponse {

    /**
     * Stays null, not empty, until setUser_skin_log is called, so callers should check for null
     * before iterating it.
     */
    private List<UserSkinLogBean> user_skin_log;

    public List<UserSkinLogBean> getUser_skin_log() {
        return user_skin_log;
    }

    public void setUser_skin_log(List<UserSkinLogBean> user_skin_log) {
        this.user_skin_log = user_skin_log;
    }

    /**
     * Both flags are plain ints that read 0 when never set. Nothing here gives particular values a
     * meaning, so any reading of them is up to the caller.
     */
    private int is_sudoku;
    private int is_ad;

    public int getIs_sudoku() {
        return is_sudoku;
    }

    public void setIs_sudoku(int is_sudoku) {
        this.is_sudoku = is_sudoku;
    }

    public int getIs_ad() {
        return is_ad;
    }

    public void setIs_ad(int is_ad) {
        this.is_ad = is_ad;
    }

    /**
     * The setter stores the caller's list reference itself, so later changes to that list show
     * through getSudoku_list.
     */
    private List<SudokuBean> sudoku_list;

    public List<SudokuBean> getSudoku_list() {
        return sudoku_list;
    }

    public void setSudoku_list(List<SudokuBean> sudoku_list) {
        this.sudoku_list = sudoku_list;
    }

    /**
     * Static nested type, so instances need no enclosing NinePalaceResponse. Both strings stay
     * null until set.
     */
    public final static class UserSkinLogBean {

        private String nickname;
        private String skin_name;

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
    }

    /**
     * One grid cell. type, prize and amount read 0 until set, because no constructor or
     * initializer assigns them.
     */
    public final static class SudokuBean {
        private String skin_master_map;
        private String skin_show_map;

        public String getSkin_master_map() {
            return skin_master_map;
        }

        public void setSkin_master_map(String skin_master_map) {
            this.skin_master_map = skin_master_map;
        }

        public String getSkin_show_map() {
            return skin_show_map;
        }

        public void setSkin_show_map(String skin_show_map) {
            this.skin_show_map = skin_show_map;
        }

        /**
         * id is a String here, while UnCollectCardResponse.CardBean keeps an int id, so ids from
         * the two types cannot be compared directly.
         */
        private String id;
        private int type;
        private int prize;
        private String show_name;
        private int amount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getPrize() {
            return prize;
        }

        public void setPrize(int prize) {
            this.prize = prize;
        }

        public String getShow_name() {
            return show_name;
        }

        public void setShow_name(String show_name) {
            this.show_name = show_name;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }
    }
}
