/*
 * Holds the content of one blind box as three lists: skin entries, skin groups and a log of user
 * skins, each typed by its own static nested bean. There is no logic. The list fields start as
 * null and keep that value until a setter or parser fills them, so callers must check before
 * iterating. The nested beans are static, so they can be created without an outer instance, and
 * final, so they can't be subclassed.
 */
package com.minezo.box.opener.data.model;

import java.util.List;

public class BlindBoxContentResponse {
    /**
     * The getter returns this same list reference, so a caller that changes the returned list also
     * changes the list held here.
     */
    private List<SkinListBean> skin_list;
    private List<SkinGroupListBean> skin_group_list;
    private List<UserSkinLogBean> user_skin_log;

    public List<SkinListBean> getSkin_list() {
        return skin_list;
    }

    public void setSkin_list(List<SkinListBean> skin_list) {
        this.skin_list = skin_list;
    }

    public List<SkinGroupListBean> getSkin_group_list() {
        return skin_group_list;
    }

    public void setSkin_group_list(List<SkinGroupListBean> skin_group_list) {
        this.skin_group_list = skin_group_list;
    }

    public List<UserSkinLogBean> getUser_skin_log() {
        return user_skin_log;
    }

    public void setUser_skin_log(List<UserSkinLogBean> user_skin_log) {
        this.user_skin_log = user_skin_log;
    }

    /**
     * One skin entry. id, skin_id and blind_box_id are primitive long, so a missing value reads 0
     * rather than null, and a real id of 0 can't be told apart from an absent one.
     */
    public static final class SkinListBean {
        /**
         * id : 3
         * skin_master_map : "/www/wwwroot/box/frontend/web/data/image/pengyou.jpeg"
         * skin_id : 6
         * blind_box_id : 1
         * skin_show_map : "box/pengyou.jpeg"
         */

        private long id;
        private long skin_id;
        private long blind_box_id;
        /**
         * In the sample, skin_master_map is an absolute path while skin_show_map is a relative
         * one; both are kept as raw strings with no processing here.
         */
        private String skin_master_map;
        private String skin_show_map;

        public String getSkin_master_map() {
            return skin_master_map;
        }

        public void setSkin_master_map(String skin_master_map) {
            this.skin_master_map = skin_master_map;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getSkin_id() {
            return skin_id;
        }

        public void setSkin_id(long skin_id) {
            this.skin_id = skin_id;
        }

        public long getBlind_box_id() {
            return blind_box_id;
        }

        public void setBlind_box_id(long blind_box_id) {
            this.blind_box_id = blind_box_id;
        }

        public String getSkin_show_map() {
            return skin_show_map;
        }

        public void setSkin_show_map(String skin_show_map) {
            this.skin_show_map = skin_show_map;
        }
    }

    /**
     * A skin group carries only a name and two image paths and no id, so entries can only be told
     * apart by these strings.
     */
    public static final class SkinGroupListBean {
        /**
         * skin_master_map : /www/wwwroot/box/frontend/web/uploads/2023/12/20231219/1702981147.png
         * skin_name : 主题曲1
         * skin_show_map : box/1702981145.png
         */

        private String skin_master_map;
        private String skin_name;
        private String skin_show_map;

        public String getSkin_master_map() {
            return skin_master_map;
        }

        public void setSkin_master_map(String skin_master_map) {
            this.skin_master_map = skin_master_map;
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
     * Log entry pairing a nickname, shown masked in the sample, with a skin name; both are plain
     * strings with no id.
     */
    public static final class UserSkinLogBean {
        /**
         * nickname : b***
         * skin_name : 皮肤名
         */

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
}
