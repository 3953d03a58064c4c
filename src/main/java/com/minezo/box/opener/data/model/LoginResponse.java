/*
 * Holds the logged-in user's profile (id, nickname, avatar, coins, newcomer flag, a sign-in value
 * and wx_openid) plus a nested CoinTaskBean of task counters and coin rewards. Both classes
 * implement Parcelable so they can be passed between Android components. writeToParcel writes the
 * fields in a fixed order, and the protected Parcel constructor, reached through CREATOR, reads
 * them back in that same order. LoginResponse's parcel carries user_id, nickname, avatar and coins
 * as strings, then newcomer as an int. CoinTaskBean's parcel carries its twelve ints.
 */
package com.minezo.box.opener.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginResponse implements Parcelable {


    /**
     * user_id : 1
     * nickname : 系统截图
     * avatar : box/avatar/1.png
     * coins : 50705
     * newcomer : 0
     */

    private String user_id;
    private String nickname;
    private String avatar;
    /**
     * coins is a String, not a number, so arithmetic needs parsing first, and Integer.parseInt
     * would throw NumberFormatException on null or non-digit text.
     */
    private String coins;
    /**
     * Primitive int, so an absent newcomer value reads 0.
     */
    private int newcomer;
    private CoinTaskBean coin_task;
    private String sign_in;
    private String wx_openid;

    /**
     * These accessors use camelCase names, unlike the underscore style of the others, but they
     * still read and write the coin_task field.
     */
    public CoinTaskBean getCoinTask() {
        return coin_task;
    }

    public void setCoinTask(CoinTaskBean coin_task) {
        this.coin_task = coin_task;
    }

    public String getSign_in() {
        return sign_in;
    }

    public void setSign_in(String sign_in) {
        this.sign_in = sign_in;
    }

    public String getWx_openid() {
        return wx_openid;
    }

    public void setWx_openid(String wx_openid) {
        this.wx_openid = wx_openid;
    }

    /**
     * Reads five values in exactly the order writeToParcel writes them: user_id, nickname, avatar,
     * coins, newcomer. A Parcel holds no field names, so a reordered or extra read would shift
     * every later value into the wrong field.
     */
    protected LoginResponse(Parcel in) {
        user_id = in.readString();
        nickname = in.readString();
        avatar = in.readString();
        coins = in.readString();
        newcomer = in.readInt();
    }//parcel是包，即包装的意思，序列化就是将对象变成字节流

    /**
     * Android rebuilds the object by looking up this public static field named CREATOR;
     * createFromParcel passes straight to the protected constructor.
     */
    public static final Creator<LoginResponse> CREATOR = new Creator<LoginResponse>() {//固定语句,重中之重，如果没有这个，所有数据都无法传递
        @Override
        public LoginResponse createFromParcel(Parcel in) {//去接收data数据的地方
            return new LoginResponse(in);
        }

        @Override
        public LoginResponse[] newArray(int size) {
            return new LoginResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCoins() {
        return coins;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    public int getNewcomer() {
        return newcomer;
    }

    public void setNewcomer(int newcomer) {
        this.newcomer = newcomer;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(user_id);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeString(coins);
        dest.writeInt(newcomer);
    }

    /**
     * Separately Parcelable, with its own CREATOR and matching write and read order, and the same
     * no-logic getters and setters as the outer class.
     */
    public static final class CoinTaskBean implements Parcelable{
        /**
         * is_watch : 0
         * is_share : 0
         * is_get : 0
         * watch_number : 0
         * share_number : 0
         * get_number : 0
         * get_coin_number : 0
         */

        private int is_watch;
        private int is_share;
        private int is_get;
        private int watch_number;
        private int share_number;
        private int get_number;
        private int get_coin_number;
        /**
         * This field and the four after it are missing from the sample above, but they are still
         * written and read after get_coin_number.
         */
        private int collect_card_number;
        private int sudoku_number;
        private int sudoku_coin;
        private int collect_card_coin;
        private int sign_in_coin;


        /**
         * Reads twelve ints in field order, ending with sign_in_coin. For example, writing
         * is_watch=1 and is_share=0 gives back 1 and then 0 in those same fields only because the
         * two orders line up.
         */
        protected CoinTaskBean(Parcel in) {
            is_watch = in.readInt();
            is_share = in.readInt();
            is_get = in.readInt();
            watch_number = in.readInt();
            share_number = in.readInt();
            get_number = in.readInt();
            get_coin_number = in.readInt();
            collect_card_number=in.readInt();
            sudoku_number=in.readInt();
            sudoku_coin=in.readInt();
            collect_card_coin=in.readInt();
            sign_in_coin=in.readInt();
        }

        public static final Creator<CoinTaskBean> CREATOR = new Creator<CoinTaskBean>() {
            @Override
            public CoinTaskBean createFromParcel(Parcel in) {
                return new CoinTaskBean(in);
            }

            @Override
            public CoinTaskBean[] newArray(int size) {
                return new CoinTaskBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(is_watch);
            dest.writeInt(is_share);
            dest.writeInt(is_get);
            dest.writeInt(watch_number);
            dest.writeInt(share_number);
            dest.writeInt(get_number);
            dest.writeInt(get_coin_number);
            dest.writeInt(collect_card_number);
            dest.writeInt(sudoku_number);
            dest.writeInt(sudoku_coin);
            dest.writeInt(collect_card_coin);
            dest.writeInt(sign_in_coin);
        }

        public int getIs_watch() {
            return is_watch;
        }

        public void setIs_watch(int is_watch) {
            this.is_watch = is_watch;
        }

        public int getIs_share() {
            return is_share;
        }

        public void setIs_share(int is_share) {
            this.is_share = is_share;
        }

        public int getIs_get() {
            return is_get;
        }

        public void setIs_get(int is_get) {
            this.is_get = is_get;
        }

        public int getWatch_number() {
            return watch_number;
        }

        public void setWatch_number(int watch_number) {
            this.watch_number = watch_number;
        }

        public int getShare_number() {
            return share_number;
        }

        public void setShare_number(int share_number) {
            this.share_number = share_number;
        }

        public int getGet_number() {
            return get_number;
        }

        public void setGet_number(int get_number) {
            this.get_number = get_number;
        }

        public int getGet_coin_number() {
            return get_coin_number;
        }

        public void setGet_coin_number(int get_coin_number) {
            this.get_coin_number = get_coin_number;
        }

        public int getCollect_card_number() {
            return collect_card_number;
        }

        public void setCollect_card_number(int collect_card_number) {
            this.collect_card_number = collect_card_number;
        }

        public int getSudoku_number() {
            return sudoku_number;
        }

        public void setSudoku_number(int sudoku_number) {
            this.sudoku_number = sudoku_number;
        }

        public int getSudoku_coin() {
            return sudoku_coin;
        }

        public void setSudoku_coin(int sudoku_coin) {
            this.sudoku_coin = sudoku_coin;
        }

        public int getCollect_card_coin() {
            return collect_card_coin;
        }

        public void setCollect_card_coin(int collect_card_coin) {
            this.collect_card_coin = collect_card_coin;
        }

        public int getSign_in_coin() {
            return sign_in_coin;
        }

        public void setSign_in_coin(int sign_in_coin) {
            this.sign_in_coin = sign_in_coin;
        }
    }
}
