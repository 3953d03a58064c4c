/*
 * Stand-in for the app's backend (the real server is not available): the in-memory state, seeded
 * from stubserver/seed.json on the classpath, and the logic of every index/** endpoint the app
 * calls. Image values carry the token "{base}", which BackendServer replaces with the server's own
 * URL. Errors are thrown as ApiError(code, msg); 401/402 are business codes the app reads.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Store {
    static final Gson GSON = new Gson();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public JsonObject seed;
    /** Latest version answered by checkUpdate ("v_" + versionName). */
    public String version;
    public Clock clock = Clock.systemDefaultZone();
    public Random random = new Random();
    public final Map<String, User> users = new LinkedHashMap<>();
    final Map<Long, LinkedList<JsonObject>> boxLog = new HashMap<>();
    final LinkedList<JsonObject> sudokuLog = new LinkedList<>();
    final LinkedList<JsonObject> punchLog = new LinkedList<>();
    final Map<String, Integer> treasureIssued = new HashMap<>();
    int nextUserId, nextCode, nextAdLog, nextPunchLog;

    public Store() {
        reset();
    }

    /** Clears all state and reloads the seed. */
    public void reset() {
        try (InputStreamReader in = new InputStreamReader(
                Store.class.getResourceAsStream("/stubserver/seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("stubserver/seed.json not on the classpath", e);
        }
        version = seed.get("version").getAsString();
        users.clear();
        boxLog.clear();
        sudokuLog.clear();
        punchLog.clear();
        treasureIssued.clear();
        nextUserId = 10001;
        nextCode = 1000;
        nextAdLog = 0;
        nextPunchLog = 0;
    }

    /** A failed request: code and msg of the envelope. */
    public static class ApiError extends RuntimeException {
        public final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its form/query fields (empty values dropped), DeviceId and uploaded file. */
    public static class Req {
        public final Map<String, String> p = new HashMap<>();
        public String deviceId, imgName;
        public byte[] img;

        String opt(String name) {
            return p.get(name);
        }

        String need(String name) {
            String v = p.get(name);
            if (v == null) throw new ApiError(400, "缺少参数" + name);
            return v;
        }
    }

    /** Answers the endpoint api (e.g. "index/User/login"); returns the envelope data. */
    public Object handle(String api, Req r) {
        switch (api) {
            case "index/User/login":
                return login(user(r));
            case "index/User/quit":
                user(r);
                return null;
            case "index/User/logout":
                user(r);
                users.remove(r.deviceId);
                return null;
            case "index/User/wxLogin": {
                User u = user(r);
                if (r.opt("nickname") == null && r.opt("avatar") == null && r.opt("wx_openid") == null)
                    throw new ApiError(400, "缺少参数nickname");
                if (r.opt("nickname") != null) u.nickname = r.opt("nickname");
                if (r.opt("avatar") != null) u.avatar = r.opt("avatar");
                if (r.opt("wx_openid") != null) u.wxOpenid = r.opt("wx_openid");
                return login(u);
            }
            case "index/User/doCoinTask": {
                User u = user(r);
                String type = r.need("type");
                JsonObject ct = seed.getAsJsonObject("coin_task");
                if (!ct.has(type) || !type.matches("\\d+")) throw new ApiError(404, "任务不存在");
                if (type.equals("1")) u.watchNumber++;
                else u.shareNumber++;
                u.lastTaskCoins = ct.get(type).getAsInt();
                u.coins += u.lastTaskCoins;
                return login(u);
            }
            case "index/User/agreement": {
                JsonElement html = seed.getAsJsonObject("agreements").get(r.need("key"));
                if (html == null) throw new ApiError(404, "协议不存在");
                return html;
            }
            case "index/User/feedback":
                user(r).feedback.add(new User.Feedback(r.need("content"), r.imgName, r.img));
                return true;
            case "index/User/signInList":
                return signList(user(r));
            case "index/User/signIn":
                return signIn(user(r), r.need("info"));
            case "index/User/myMap":
                return maps(user(r), r.opt("game_id") == null ? null : box(r.opt("game_id")), true);
            case "index/User/mySkin":
                return skinList(user(r), r.opt("game_id") == null ? null : box(r.opt("game_id")), r.opt("map_id"));
            case "index/User/awardList": {
                user(r);
                JsonArray a = new JsonArray();
                int i = 0;
                for (JsonElement id : seed.getAsJsonArray("award_list")) {
                    JsonObject s = skin(id.getAsLong());
                    a.add(o("id", String.valueOf(++i), "skin_id", id.getAsString(), "show_name", name(s),
                            "skin_master_map", master(s)));
                }
                return a;
            }
            case "index/User/getNewWelfare": {
                User u = user(r);
                String id = r.need("skin_id");
                boolean listed = false;
                for (JsonElement e : seed.getAsJsonArray("award_list")) listed |= e.getAsString().equals(id);
                if (!listed) throw new ApiError(404, "福利不存在");
                if (u.newcomer != 1) throw new ApiError(403, "已领取过新人福利");
                grant(u, Long.parseLong(id));
                u.newcomer = 0;
                return null;
            }
            case "index/Common/systemSetting":
                return seed.get("system_setting");
            case "index/Common/sceneConfig":
                return seed.get("scene_config");
            case "index/Common/getGame":
            case "index/Home/getBlindBoxList": {
                JsonArray a = new JsonArray();
                for (JsonElement b : seed.getAsJsonArray("boxes"))
                    a.add(o("id", id(b), "name", name(b)));
                return a;
            }
            case "index/Common/topOnAdEvent": {
                User u = user(r);
                String type = r.need("type");
                adEvent(u, api, r);
                return type.equals("wakeUpAd") ? "ad_log_" + (++nextAdLog) : "";
            }
            case "index/Index/checkUpdate":
                return o("versions", version, "apk_url", seed.get("apk_url"), "update_explain", seed.get("update_explain"));
            case "index/Home/coinsAndSetting": {
                User u = user(r);
                if (r.opt("user_id") != null && !r.opt("user_id").equals(u.userId))
                    throw new ApiError(403, "用户不匹配");
                return o("coins", String.valueOf(u.coins),
                        "coin_obb_setting", o("is_show", true, "coin", seed.get("obb_coin").getAsString()),
                        "free_obb_setting", o("is_show", true, "times", seed.get("free_times").getAsInt()));
            }
            case "index/Home/getBlindBoxContent":
                return boxContent(user(r), box(r.need("blind_box_id")));
            case "index/Home/obb":
                return obb(user(r), box(r.need("blind_box_id")), r.need("type"));
            case "index/Home/isCanFreeObb": {
                User u = user(r);
                checkFree(u, box(r.need("blind_box_id")));
                return null;
            }
            case "index/Home/reset": {
                User u = user(r);
                JsonObject b = box(r.need("blind_box_id"));
                u.boxSlots.remove(id(b));
                return "";
            }
            case "index/Map/findMapSetting":
                return seed.get("map_setting");
            case "index/Map/mapList":
                return maps(user(r), box(r.need("blind_box_id")), false);
            case "index/Map/skinList":
                return skinList(user(r), box(r.need("blind_box_id")), r.opt("map_id"));
            case "index/Sudoku/list":
                return sudoku(user(r));
            case "index/Sudoku/luckyDraw": {
                User u = user(r);
                if (sudokuLeft(u) <= 0) throw new ApiError(403, "今日已抽完次数");
                JsonArray cells = seed.getAsJsonArray("sudoku");
                int i = random.nextInt(cells.size());
                u.sudokuDraws++;
                u.sudokuPending = String.valueOf(i + 1);
                return i;
            }
            case "index/Sudoku/winningItem":
                return winningItem(user(r), r.need("id"));
            case "index/SnatchActive/underway": {
                JsonArray a = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("activities")) {
                    JsonObject t = e.getAsJsonObject();
                    a.add(o("id", t.get("id").getAsString(), "prize_name", t.get("prize_name"),
                            "prize_img", "{base}img/prize" + t.get("id").getAsString() + ".png",
                            "start_time", t.get("start_time"), "end_time", t.get("end_time"), "av_status", t.get("av_status")));
                }
                return a;
            }
            case "index/SnatchActive/activityDescription":
                return seed.get("activity_description");
            case "index/SnatchActive/activeDetails":
                return details(user(r), activity(r.need("active_id")));
            case "index/SnatchActive/getCode":
                return getCode(user(r), activity(r.need("active_id")));
            case "index/CollectCards/collectCard":
                return cards(user(r));
            case "index/CollectCards/getCard": {
                User u = user(r);
                JsonObject c = find("cards", r.need("card_id"), "卡牌不存在");
                if (collecting(u)) throw new ApiError(403, "正在收集其他卡牌");
                startCard(u, c);
                return cards(u);
            }
            case "index/CollectCards/getDebris": {
                User u = user(r);
                String d = r.need("debris_id");
                if (!collecting(u)) throw new ApiError(403, "未在收集卡牌");
                int i = d.matches("\\d{1,4}") ? Integer.parseInt(d) - 1 : -1;
                if (i < 0 || i >= u.debris.length) throw new ApiError(404, "碎片不存在");
                if (u.debris[i]) throw new ApiError(403, "已获得该碎片");
                u.debris[i] = true;
                return cards(u);
            }
            case "index/CollectCards/charge": {
                User u = user(r);
                if (!collecting(u)) throw new ApiError(403, "未在收集卡牌");
                JsonArray all = seed.getAsJsonArray("cards");
                int i = 0;
                while (id(all.get(i)) != u.cardId) i++;
                startCard(u, all.get((i + 1) % all.size()).getAsJsonObject());
                return cards(u);
            }
            case "index/CollectCards/openBox": {
                User u = user(r);
                if (!collecting(u)) throw new ApiError(403, "未在收集卡牌");
                for (boolean got : u.debris) if (!got) throw new ApiError(403, "碎片未集齐");
                JsonObject c = find("cards", String.valueOf(u.cardId), "卡牌不存在");
                JsonObject s = skin(c.get("skin_id").getAsLong());
                grant(u, id(s));
                u.collectCardNumber++;
                u.cardId = null;
                u.debris = null;
                return o("status", 3, "id", id(c), "skin_id", id(s), "skin_img", master(s), "skin_name", name(s));
            }
            case "index/CollectCards/endCollect": {
                User u = user(r);
                u.cardId = null;
                u.debris = null;
                return cards(u);
            }
            case "index/UserPunchCardLog/list":
                return welfare(user(r));
            case "index/UserPunchCardLog/choose": {
                User u = user(r);
                String id = r.need("punch_card_id");
                if (!batch(u).contains(id)) throw new ApiError(404, "打卡卡片不存在");
                if (u.punchCardId != null) throw new ApiError(403, "已选择打卡卡片");
                if (u.punchGot.contains(id)) throw new ApiError(403, "已领取过该奖励");
                u.punchCardId = id;
                u.punchStatus = 1;
                u.punchFinish = 0;
                u.punchLogId = ++nextPunchLog;
                u.punchCreateTime = now();
                return welfare(u);
            }
            case "index/UserPunchCardLog/unlock": {
                User u = user(r);
                chosen(u, r.need("punch_card_id"));
                if (u.punchStatus != 1) throw new ApiError(403, "已解锁完成");
                if (++u.punchFinish >= punchCard(u.punchCardId).get("ad_amount").getAsInt()) u.punchStatus = 2;
                return welfare(u);
            }
            case "index/UserPunchCardLog/updateStatus": {
                User u = user(r);
                chosen(u, r.need("punch_card_id"));
                if (u.punchStatus != 2) throw new ApiError(403, "尚未解锁完成");
                JsonObject entry = punchLogBean(u);
                entry.addProperty("status", 3);
                entry.addProperty("nickname", mask(u.nickname));
                punchLog.addFirst(entry);
                grant(u, punchCard(u.punchCardId).get("skin_id").getAsLong());
                u.punchGot.add(u.punchCardId);
                u.punchCardId = null;
                u.punchStatus = 0;
                u.punchFinish = 0;
                return welfare(u);
            }
            case "index/UserPunchCardLog/change": {
                User u = user(r);
                if (u.punchCardId != null) {
                    u.punchCardId = null;
                    u.punchStatus = 0;
                    u.punchFinish = 0;
                } else {
                    u.punchBatch++;
                }
                return welfare(u);
            }
            default:
                throw new ApiError(404, "接口不存在: " + api);
        }
    }

    // ---- users ----

    User user(Req r) {
        if (r.deviceId == null || r.deviceId.isEmpty()) throw new ApiError(400, "缺少DeviceId");
        return users.computeIfAbsent(r.deviceId, d -> {
            User u = new User(d, String.valueOf(nextUserId++));
            u.coins = seed.get("start_coins").getAsLong();
            return u;
        });
    }

    JsonObject login(User u) {
        JsonObject ct = seed.getAsJsonObject("coin_task");
        int k = signedToday(u) ? (u.signedDays.size() - 1) % 7 : u.signedDays.size() % 7;
        JsonObject day = seed.getAsJsonArray("sign_in").get(k).getAsJsonObject();
        JsonObject task = o("is_watch", u.watchNumber > 0 ? 1 : 0, "is_share", u.shareNumber > 0 ? 1 : 0,
                "is_get", 0, "watch_number", u.watchNumber, "share_number", u.shareNumber,
                "get_number", 0, "get_coin_number", u.lastTaskCoins,
                "collect_card_number", u.collectCardNumber, "sudoku_number", sudokuLeft(u),
                "sudoku_coin", ct.get("sudoku_coin"), "collect_card_coin", ct.get("collect_card_coin"),
                "sign_in_coin", day.has("coin") ? day.get("coin").getAsInt() : 0);
        return o("user_id", u.userId, "nickname", u.nickname, "avatar", u.avatar, "coins", String.valueOf(u.coins),
                "newcomer", u.newcomer, "coin_task", task, "sign_in", signedToday(u) ? "1" : "2", "wx_openid", u.wxOpenid);
    }

    void grant(User u, long skinId) {
        skin(skinId);
        u.skins.putIfAbsent(skinId, now());
    }

    void adEvent(User u, String api, Req r) {
        JsonObject e = GSON.toJsonTree(r.p).getAsJsonObject();
        e.addProperty("api", api);
        u.adEvents.add(e);
    }

    // ---- sign-in ----

    boolean signedToday(User u) {
        return u.signedDays.contains(today());
    }

    JsonArray signList(User u) {
        boolean st = signedToday(u);
        int k = st ? (u.signedDays.size() - 1) % 7 + 1 : u.signedDays.size() % 7;
        JsonArray a = new JsonArray();
        int i = 0;
        for (JsonElement e : seed.getAsJsonArray("sign_in")) {
            JsonObject d = e.getAsJsonObject();
            boolean coin = d.has("coin");
            JsonObject s = coin ? null : skin(d.get("skin_id").getAsLong());
            a.add(o("day", d.get("day"),
                    "prize_img", coin ? "{base}img/coin.png" : show(s),
                    "show_name", coin ? d.get("coin").getAsInt() + "金币" : name(s),
                    "sign_in", i < k ? 1 : i == k && !st ? 2 : 0,
                    "master_img", coin ? "{base}img/coin.png" : master(s)));
            i++;
        }
        return a;
    }

    JsonArray signIn(User u, String info) {
        JsonObject item;
        try {
            item = JsonParser.parseString(info).getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            throw new ApiError(400, "签到信息格式错误");
        }
        if (signedToday(u)) throw new ApiError(403, "今日已签到过了");
        JsonObject d = seed.getAsJsonArray("sign_in").get(u.signedDays.size() % 7).getAsJsonObject();
        if (item.has("day") && !item.get("day").getAsString().equals(d.get("day").getAsString()))
            throw new ApiError(400, "签到日期不符");
        if (d.has("coin")) u.coins += d.get("coin").getAsLong();
        else grant(u, d.get("skin_id").getAsLong());
        u.signedDays.add(today());
        return signList(u);
    }

    // ---- blind boxes ----

    JsonObject box(String id) {
        return find("boxes", id, "盲盒不存在");
    }

    boolean[] slots(User u, JsonObject b) {
        return u.boxSlots.computeIfAbsent(id(b), k -> new boolean[b.getAsJsonArray("slots").size()]);
    }

    JsonObject boxContent(User u, JsonObject b) {
        boolean[] won = slots(u, b);
        JsonArray list = new JsonArray(), group = new JsonArray(), log = new JsonArray();
        JsonArray ids = b.getAsJsonArray("slots");
        for (int i = 0; i < ids.size(); i++) {
            JsonObject s = skin(ids.get(i).getAsLong());
            list.add(o("id", id(b) * 100 + i + 1, "skin_id", id(s), "blind_box_id", id(b),
                    "skin_master_map", won[i] ? master(s) : "", "skin_show_map", show(s)));
        }
        for (JsonElement e : b.getAsJsonArray("pool")) {
            JsonObject s = skin(e.getAsLong());
            group.add(o("skin_master_map", master(s), "skin_name", name(s), "skin_show_map", show(s)));
        }
        boxLog.getOrDefault(id(b), new LinkedList<>()).forEach(log::add);
        return o("skin_list", list, "skin_group_list", group, "user_skin_log", log);
    }

    void checkFree(User u, JsonObject b) {
        boolean left = false;
        for (boolean w : slots(u, b)) left |= !w;
        if (!left) throw new ApiError(401, "您的盲盒已抽光,请重置获得新的盲盒");
        long wait = u.freeObbUntil - clock.millis();
        if (wait > 0) throw new ApiError(402, "免费开盒冷却中,请" + (wait + 999) / 1000 + "秒后再试");
    }

    JsonObject obb(User u, JsonObject b, String type) {
        if (!type.equals("1") && !type.equals("2")) throw new ApiError(400, "type错误");
        boolean[] won = slots(u, b);
        List<Integer> open = new ArrayList<>();
        for (int i = 0; i < won.length; i++) if (!won[i]) open.add(i);
        if (open.isEmpty()) throw new ApiError(401, "您的盲盒已抽光,请重置获得新的盲盒");
        if (type.equals("1")) {
            long price = seed.get("obb_coin").getAsLong();
            if (u.coins < price) throw new ApiError(403, "金币不足");
            u.coins -= price;
        } else {
            checkFree(u, b);
            u.freeObbUntil = clock.millis() + seed.get("free_times").getAsLong() * 1000;
        }
        int slot = open.get(random.nextInt(open.size()));
        won[slot] = true;
        JsonObject s = skin(b.getAsJsonArray("slots").get(slot).getAsLong());
        grant(u, id(s));
        int opens = u.boxOpens.merge(id(b), 1, Integer::sum);
        for (JsonElement e : seed.getAsJsonArray("skins")) {
            JsonObject k = e.getAsJsonObject();
            if (k.get("get_way").getAsString().equals("2") && boxOf(k) == id(b) && opens >= k.get("total").getAsInt())
                grant(u, id(k));
        }
        LinkedList<JsonObject> log = boxLog.computeIfAbsent(id(b), k -> new LinkedList<>());
        log.addFirst(o("nickname", mask(u.nickname), "skin_name", name(s)));
        if (log.size() > 20) log.removeLast();
        return o("skin_master_map", master(s), "type", type, "skin_show_map", show(s));
    }

    // ---- maps and skins ----

    JsonArray maps(User u, JsonObject box, boolean mine) {
        JsonArray a = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("maps")) {
            JsonObject m = e.getAsJsonObject();
            if (box != null && m.get("box_id").getAsLong() != id(box)) continue;
            int total = 0, owned = 0;
            String got = "";
            for (JsonElement k : seed.getAsJsonArray("skins")) {
                if (k.getAsJsonObject().get("map_id").getAsLong() != id(m)) continue;
                total++;
                String t = u.skins.get(id(k));
                if (t != null && owned++ == 0) got = t;
            }
            if (mine && owned == 0) continue;
            a.add(o("id", id(m), "user_id", u.userId, "map_id", id(m), "get_time", got, "map_name", name(m),
                    "skin_amount", mine ? owned : total));
        }
        return a;
    }

    JsonObject skinList(User u, JsonObject box, String mapId) {
        if (mapId != null) find("maps", mapId, "地图不存在");
        JsonArray a = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("skins")) {
            JsonObject s = e.getAsJsonObject();
            if (box != null && boxOf(s) != id(box)) continue;
            if (mapId != null && !s.get("map_id").getAsString().equals(mapId)) continue;
            int total = s.get("total").getAsInt();
            a.add(o("id", id(s), "skin_name", name(s), "is_get", u.skins.containsKey(id(s)) ? 1 : 0,
                    "skin_master_map", master(s), "skin_show_map", show(s), "get_way", s.get("get_way"),
                    "total", total, "schedule", Math.min(total, u.boxOpens.getOrDefault(boxOf(s), 0)),
                    "map_id", s.get("map_id"), "game_id", boxOf(s)));
        }
        return o("skin", a);
    }

    long boxOf(JsonObject skin) {
        return find("maps", skin.get("map_id").getAsString(), "地图不存在").get("box_id").getAsLong();
    }

    // ---- nine-palace ----

    int sudokuLeft(User u) {
        if (!u.sudokuDay.equals(today())) {
            u.sudokuDay = today();
            u.sudokuDraws = 0;
        }
        return seed.get("sudoku_daily").getAsInt() - u.sudokuDraws;
    }

    JsonObject sudoku(User u) {
        JsonArray cells = new JsonArray(), log = new JsonArray();
        int i = 0;
        for (JsonElement e : seed.getAsJsonArray("sudoku")) {
            JsonObject c = e.getAsJsonObject();
            boolean coin = c.get("type").getAsInt() == 2;
            JsonObject s = coin ? null : skin(c.get("skin_id").getAsLong());
            cells.add(o("id", String.valueOf(++i), "type", c.get("type"), "prize", coin ? c.get("amount") : c.get("skin_id"),
                    "show_name", coin ? c.get("amount").getAsInt() + "金币" : name(s), "amount", coin ? c.get("amount") : 1,
                    "skin_master_map", coin ? "{base}img/coin.png" : master(s),
                    "skin_show_map", coin ? "{base}img/coin.png" : show(s)));
        }
        sudokuLog.forEach(log::add);
        return o("user_skin_log", log, "is_sudoku", sudokuLeft(u) > 0 ? 1 : 0, "is_ad", 0, "sudoku_list", cells);
    }

    JsonObject winningItem(User u, String id) {
        JsonArray cells = sudoku(u).getAsJsonArray("sudoku_list");
        JsonObject cell = null;
        for (JsonElement e : cells) if (e.getAsJsonObject().get("id").getAsString().equals(id)) cell = e.getAsJsonObject();
        if (cell == null) throw new ApiError(404, "奖品不存在");
        if (!id.equals(u.sudokuPending)) throw new ApiError(403, "没有可领取的奖品");
        u.sudokuPending = null;
        if (cell.get("type").getAsInt() == 2) u.coins += cell.get("amount").getAsLong();
        else grant(u, cell.get("prize").getAsLong());
        sudokuLog.addFirst(o("nickname", mask(u.nickname), "skin_name", cell.get("show_name")));
        if (sudokuLog.size() > 20) sudokuLog.removeLast();
        return sudoku(u);
    }

    // ---- treasure ----

    JsonObject activity(String id) {
        return find("activities", id, "活动不存在");
    }

    JsonObject details(User u, JsonObject a) {
        String aid = a.get("id").getAsString();
        List<String> mine = u.treasureCodes.getOrDefault(aid, List.of());
        JsonArray codes = new JsonArray(), record = new JsonArray(), winners = new JsonArray();
        for (int i = 0; i < a.get("slots").getAsInt(); i++)
            codes.add(o("code", i < mine.size() ? mine.get(i) : "", "isAd", i >= a.get("free_slots").getAsInt() ? "1" : "0"));
        for (User other : users.values()) {
            List<String> c = other.treasureCodes.get(aid);
            if (c != null) record.add(o("avatar", other.avatar, "nickname", mask(other.nickname), "code_number", c.size()));
        }
        for (JsonElement e : a.getAsJsonArray("winners"))
            winners.add(o("avatar", "{base}img/avatar.png", "code", e.getAsJsonObject().get("code")));
        return o("av_status", a.get("av_status"), "prize_img", "{base}img/prize" + aid + ".png",
                "prize_name", a.get("prize_name"), "start_time", a.get("start_time"), "end_time", a.get("end_time"),
                "current_progress", progress(a), "moving_target", a.get("moving_target"),
                "my_code", codes, "user_record", record, "code", winners);
    }

    int progress(JsonObject a) {
        return a.get("current_progress").getAsInt() + treasureIssued.getOrDefault(a.get("id").getAsString(), 0);
    }

    JsonObject getCode(User u, JsonObject a) {
        String aid = a.get("id").getAsString();
        if (a.get("av_status").getAsInt() != 2) throw new ApiError(403, "活动不在进行中");
        List<String> mine = u.treasureCodes.computeIfAbsent(aid, k -> new ArrayList<>());
        if (mine.size() >= a.get("slots").getAsInt()) throw new ApiError(403, "夺宝码已领完");
        if (progress(a) >= a.get("moving_target").getAsInt()) throw new ApiError(403, "本期已满员");
        mine.add((char) ('A' + (Integer.parseInt(aid) - 1) % 26) + String.valueOf(++nextCode));
        treasureIssued.merge(aid, 1, Integer::sum);
        return details(u, a);
    }

    // ---- collection cards ----

    void startCard(User u, JsonObject c) {
        u.cardId = id(c);
        u.debris = new boolean[c.get("debris").getAsInt()];
        u.cardUntil = clock.millis() + 7 * 86_400_000L;
    }

    /** Whether a card is being collected; one whose time has passed is dropped. */
    boolean collecting(User u) {
        if (u.cardId != null && clock.millis() >= u.cardUntil) u.cardId = null;
        return u.cardId != null;
    }

    JsonObject cards(User u) {
        if (!collecting(u)) {
            JsonArray a = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("cards")) {
                JsonObject s = skin(e.getAsJsonObject().get("skin_id").getAsLong());
                a.add(o("id", id(e), "skin_img", master(s), "skin_name", name(s)));
            }
            return o("status", 2, "card", a);
        }
        JsonObject c = find("cards", String.valueOf(u.cardId), "卡牌不存在");
        JsonObject s = skin(c.get("skin_id").getAsLong());
        JsonArray d = new JsonArray();
        int got = 0;
        for (int i = 0; i < u.debris.length; i++) {
            d.add(o("id", i + 1, "is_get", u.debris[i] ? 1 : 0));
            if (u.debris[i]) got++;
        }
        return o("status", 1, "id", u.cardId, "skin_id", id(s), "skin_img", master(s), "skin_name", name(s),
                "schedule", got, "total", u.debris.length, "end_time", u.cardUntil / 1000, "debris", d);
    }

    // ---- welfare (punch card) ----

    List<String> batch(User u) {
        JsonArray all = seed.getAsJsonArray("punch_cards");
        List<String> ids = new ArrayList<>();
        for (int j = 0; j < Math.min(7, all.size()); j++) ids.add(String.valueOf((u.punchBatch * 7 + j) % all.size() + 1));
        return ids;
    }

    JsonObject punchCard(String id) {
        JsonObject c = seed.getAsJsonArray("punch_cards").get(Integer.parseInt(id) - 1).getAsJsonObject();
        JsonObject s = skin(c.get("skin_id").getAsLong());
        return o("id", id, "skin_id", String.valueOf(id(s)), "show_name", name(s), "skin_name", name(s),
                "skin_show_map", show(s), "ad_amount", c.get("ad_amount").getAsInt(), "group", (Integer.parseInt(id) - 1) % 3 + 1);
    }

    void chosen(User u, String id) {
        if (!id.equals(u.punchCardId)) throw new ApiError(403, "未选择该打卡卡片");
    }

    JsonObject punchLogBean(User u) {
        if (u.punchCardId == null)
            return o("id", "0", "user_id", u.userId, "punch_card_id", "", "status", 0, "finish_number", 0,
                    "create_time", "", "skin_id", "", "show_name", "", "ad_amount", 0, "skin_name", "", "skin_show_map", "");
        JsonObject c = punchCard(u.punchCardId);
        return o("id", String.valueOf(u.punchLogId), "user_id", u.userId, "punch_card_id", u.punchCardId,
                "status", u.punchStatus, "finish_number", u.punchFinish, "create_time", u.punchCreateTime,
                "skin_id", c.get("skin_id"), "show_name", c.get("show_name"), "ad_amount", c.get("ad_amount"),
                "skin_name", c.get("skin_name"), "skin_show_map", c.get("skin_show_map"));
    }

    JsonObject welfare(User u) {
        JsonArray list = new JsonArray(), log = new JsonArray();
        for (String id : batch(u)) {
            JsonObject c = punchCard(id);
            c.addProperty("ad_amount", c.get("ad_amount").getAsString());
            c.addProperty("is_get", u.punchGot.contains(id) ? 1 : 0);
            list.add(c);
        }
        punchLog.forEach(log::add);
        return o("is_choose", u.punchCardId != null, "log", punchLogBean(u), "list", list, "all_log", log);
    }

    // ---- helpers ----

    JsonObject find(String table, String id, String missing) {
        for (JsonElement e : seed.getAsJsonArray(table))
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        throw new ApiError(404, missing);
    }

    JsonObject skin(long id) {
        return find("skins", String.valueOf(id), "皮肤不存在");
    }

    static long id(JsonElement e) {
        return e.getAsJsonObject().get("id").getAsLong();
    }

    static String name(JsonElement e) {
        return e.getAsJsonObject().get("name").getAsString();
    }

    static String master(JsonObject skin) {
        return "{base}img/skin" + id(skin) + ".png";
    }

    static String show(JsonObject skin) {
        return "{base}img/skin" + id(skin) + "_show.png";
    }

    static String mask(String nick) {
        return nick == null || nick.isEmpty() ? "***" : nick.charAt(0) + "***";
    }

    String today() {
        return LocalDate.now(clock).toString();
    }

    String now() {
        return LocalDateTime.now(clock).format(TIME);
    }

    /** Builds a JsonObject from key/value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return j;
    }
}
