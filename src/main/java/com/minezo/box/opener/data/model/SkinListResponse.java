package com.minezo.box.opener.data.model;

import java.util.List;

/**
 * The skins of a map (index/Map/skinList, index/User/mySkin); the screens count the owned ones.
 */
public class SkinListResponse {

    /**
     * The illustrated book counts this list directly for its owned total and size.
     */
    private List<SkinBean> skin;

    public List<SkinBean> getSkin() {
        return skin;
    }

    /**
     * A skin: is_get 1 = owned; get_way tells how it is won; schedule of total is the progress.
     */
    public static class SkinBean {

        /**
         * Only 1 counts as owned, both in the progress count and in the reveal's owned mark.
         */
        private int is_get;

        private String skin_master_map;

        private String get_way;

        private int total;

        private int schedule;

        public int getIs_get() {
            return is_get;
        }

        public String getSkin_master_map() {
            return skin_master_map;
        }

        public String getGet_way() {
            return get_way;
        }

        public int getTotal() {
            return total;
        }

        public int getSchedule() {
            return schedule;
        }
    }
}
