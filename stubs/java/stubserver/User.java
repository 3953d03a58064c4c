/*
 * Stand-in for the app's backend (the real server is not available): the state the stand-in
 * server keeps for one user, keyed by the DeviceId request header. Fields are public so tests can
 * read and set them (for example coins) through BackendServer.user(deviceId).
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class User {
    public final String deviceId;
    public final String userId;
    public String nickname;
    public String avatar = "{base}img/avatar.png";
    public String wxOpenid = "";
    public long coins;
    /** 1 until the newcomer gift is claimed, then 0. */
    public int newcomer = 1;
    /** Days signed in, as yyyy-MM-dd; the 7-day cycle position is size % 7. */
    public final List<String> signedDays = new ArrayList<>();
    /** Owned skin id -> time it was first got. */
    public final Map<Long, String> skins = new LinkedHashMap<>();
    /** Blind box id -> won flag of each prize slot. */
    public final Map<Long, boolean[]> boxSlots = new HashMap<>();
    /** Blind box id -> number of opens. */
    public final Map<Long, Integer> boxOpens = new HashMap<>();
    /** End of the free-open cooldown, epoch millis. */
    public long freeObbUntil;
    public String sudokuDay = "";
    public int sudokuDraws;
    /** Id of the cell won by the last luckyDraw, until winningItem claims it. */
    public String sudokuPending;
    public int watchNumber, shareNumber, lastTaskCoins, collectCardNumber;
    /** Chosen punch card id, null when none is chosen. */
    public String punchCardId;
    /** Punch-card log: 1 = unlocking, 2 = unlocked (reveal), 0 = none. */
    public int punchStatus, punchFinish, punchBatch, punchLogId;
    public String punchCreateTime = "";
    public final Set<String> punchGot = new LinkedHashSet<>();
    /** Collection card being collected, null when none. */
    public Long cardId;
    public boolean[] debris;
    /** End of the collection, epoch millis; the card is dropped once it has passed. */
    public long cardUntil;
    /** Treasure activity id -> codes got. */
    public final Map<String, List<String>> treasureCodes = new LinkedHashMap<>();
    public final List<Feedback> feedback = new ArrayList<>();
    /** Ad events as sent (api, type, top_on_id, user_ad_log_id, time_stamp, ...). */
    public final List<JsonObject> adEvents = new ArrayList<>();

    public User(String deviceId, String userId) {
        this.deviceId = deviceId;
        this.userId = userId;
        this.nickname = "游客" + userId;
    }

    public static class Feedback {
        public final String content;
        public final String imgName;
        public final byte[] img;

        Feedback(String content, String imgName, byte[] img) {
            this.content = content;
            this.imgName = imgName;
            this.img = img;
        }
    }
}
