/*
 * Carries the user's coin balance and the two box-opening offers, paid and free, each with its own
 * show switch. The balance and the paid price are strings, so comparing them needs parsing first,
 * while the free cooldown is already a long.
 */
package com.minezo.box.opener.data.model;

/**
 * The user's coins and the box-opening settings (index/Home/coinsAndSetting).
 */
public class CoinsAndSettingResponse {

    /**
     * Text, not a number: parse before comparing it with CoinObbSettingBean's coin, e.g. "120"
     * against "100".
     */
    private String coins;

    private CoinObbSettingBean coin_obb_setting;

    private FreeObbSettingBean free_obb_setting;

    public String getCoins() {
        return coins;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    public CoinObbSettingBean getCoin_obb_setting() {
        return coin_obb_setting;
    }

    public void setCoin_obb_setting(CoinObbSettingBean coin_obb_setting) {
        this.coin_obb_setting = coin_obb_setting;
    }

    public FreeObbSettingBean getFree_obb_setting() {
        return free_obb_setting;
    }

    public void setFree_obb_setting(FreeObbSettingBean free_obb_setting) {
        this.free_obb_setting = free_obb_setting;
    }

    /**
     * Paid opening: its price in coins and whether it is offered.
     */
    public static class CoinObbSettingBean {

        private String coin;

        /**
         * False unless set, so an answer without this flag leaves the paid option marked as not
         * shown.
         */
        private boolean is_show;

        public String getCoin() {
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public boolean isIs_show() {
            return is_show;
        }

        public void setIs_show(boolean is_show) {
            this.is_show = is_show;
        }
    }

    /**
     * Free opening: the cooldown in seconds and whether it is offered.
     */
    public static class FreeObbSettingBean {

        /**
         * Seconds per the class note; a millisecond timer needs it multiplied by 1000, e.g. 300
         * becomes 300000 ms.
         */
        private long times;

        private boolean is_show;

        public long getTimes() {
            return times;
        }

        public void setTimes(long times) {
            this.times = times;
        }

        public boolean isIs_show() {
            return is_show;
        }

        public void setIs_show(boolean is_show) {
            this.is_show = is_show;
        }
    }
}
