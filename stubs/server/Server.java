/*
 * Stand-in for the app's server, not the real one: a small local HTTP server (JDK com.sun.net.httpserver + Gson)
 * that answers every endpoint of com.landedor.team.network.api.IdiomService with the envelope
 * {"code":int,"message":string,"data":T} (always HTTP 200). Users live in memory, keyed by the Bearer token that
 * POST auth/login/oauth derives from the posted WeChat openid. The question bank is questions.json beside this
 * class. Money is in fen, times in epoch seconds. Binds 127.0.0.1 only; images and web pages it links to are served
 * by itself (img/..., h5/...), so nothing points at a remote host.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Server implements HttpHandler {

    /** Seconds a served question may take; an answer this late or later gets 2006 (0 makes every answer late). */
    public static volatile int answerLimitSeconds = 60;
    /** Seconds a lottery chance (lo) lives before a draw gets 2015. */
    public static volatile int lotteryTtlSeconds = 30 * 60;
    /** Sent as to_upper (audit mode: only the quiz and mine tabs, no ads in answer dialogs). */
    public static volatile boolean auditMode = false;
    /** Users whose openid is here get 1002 (account locked) on every call made with their token. */
    public static final Set<String> lockedOpenids = ConcurrentHashMap.newKeySet();
    private static volatile long adRefreshAt = System.currentTimeMillis() / 1000;

    /** Changes the X-Ad-Refresh-At value, so the app reloads its ad list. */
    public static void refreshAds() {
        adRefreshAt = Math.max(System.currentTimeMillis() / 1000, adRefreshAt + 1);
    }

    static final int OK = 200, NOT_LOGGED_IN = 401, NOT_FOUND = 404, LOCKED = 1002, REFUSED = 2003,
            WRONG = 2005, TIMEOUT = 2006, EXPIRED = 2015, FAILED = 4001;
    static final String NEWER_REWARD_YUAN = "30";
    static final String POINT_BALANCE_RATIO = "0.1";
    static final int LOTTERY_STEP = 10;                                  // one lottery chance per 10 right answers
    static final int[] LOTTERY_PRIZES = {10, 20, 30, 50, 80, 100, 150, 200};      // wheel positions 0-7
    static final int[] DAILY_TIERS = {100, 200};                          // right answers a day per withdrawal
    static final int[] DAILY_PRIZES = {30, 50, 80, 100, 120, 150, 200, 300};      // wheel positions 0-7
    static final int[] TASK_COUNTS = {3, 10, 30, 50, 100, 200};          // total right answers
    static final int[] TASK_REWARDS = {30, 50, 100, 150, 300, 500};
    static final int[] SIGN_REWARDS = {10, 20, 30, 40, 50, 60, 100};      // ad-doubled sign-in pays twice
    static final int EXP_PER_RIGHT = 10, EXP_PER_LEVEL = 100, STREAK_STEP = 5, STREAK_BONUS = 10;

    /** Withdrawal options; relate_type 3 ones need today's streak and are also the continuous-right tiers. */
    static final Opt[] OPTIONS = {
            new Opt(1, 2, 30, "新手专享", 1, 1, 0, 0, 0, true, 0),
            new Opt(2, 1, 100, "连对5题", 1, 0, 0, 5, 3, false, 0),
            new Opt(3, 1, 200, "连对10题", 1, 0, 0, 10, 3, false, 0),
            new Opt(4, 1, 500, "", 1, 50, 100, 0, 1, false, 1),
            new Opt(5, 1, 2000, "", 2, 200, 500, 0, 1, false, 0),
    };

    static final class Opt {
        final int id, optionType, money, lv, rightCount, points, contRight, relateType, invites;
        final String tag;
        final boolean once;

        Opt(int id, int optionType, int money, String tag, int lv, int rightCount, int points, int contRight,
            int relateType, boolean once, int invites) {
            this.id = id; this.optionType = optionType; this.money = money; this.tag = tag; this.lv = lv;
            this.rightCount = rightCount; this.points = points; this.contRight = contRight;
            this.relateType = relateType; this.once = once; this.invites = invites;
        }
    }

    /** One entry of questions.json. For type game the right answer is the answer cells, by y*8+x, joined by ",". */
    static final class Question {
        String id, type, ques, right;
        int reward = 20;
        List<String> answers;
        List<Cell> idiom_position;

        String rightAnswer() {
            if (!"game".equals(type)) return right;
            List<Cell> cells = new ArrayList<>(idiom_position);
            cells.sort((a, b) -> Integer.compare(a.y * 8 + a.x, b.y * 8 + b.x));
            StringBuilder sb = new StringBuilder();
            for (Cell c : cells) if (c.is_answer) sb.append(sb.length() == 0 ? "" : ",").append(c.desc);
            return sb.toString();
        }
    }

    static final class Cell {
        String desc;
        int x, y;
        boolean is_answer;
    }

    static final class User {
        String openid, day = "";
        int id, balance, points, exp, totalCount, totalRight, todayCount, todayRight, streak, lostStreak;
        long inviteCode, inviterCode;
        int invitedCount;
        int qIndex = -1;                 // position of the current question in the bank
        String curQ, failedQ, lastRightQ;
        boolean curAnswered, doubled, newerTaken, surveyDone;
        long servedAt;
        int lastReward;
        LocalDate lastSign;
        int signDays;                    // sign-in days in the current 7-day run
        final Set<Integer> tasksTaken = new HashSet<>(), tasksDoubled = new HashSet<>();
        final List<long[]> lo = new ArrayList<>();           // {id, expire_at}
        final Set<Integer> dailyDrawn = new HashSet<>();       // tiers drawn today
        final Set<Integer> optUsed = new HashSet<>(), optUsedToday = new HashSet<>();
        final List<Map<String, Object>> records = new ArrayList<>();
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final List<Question> bank;
    private final Map<String, User> users = new HashMap<>();          // by token
    private final Map<String, Integer> burying = new HashMap<>();
    private int nextUserId = 10001, nextLoId = 1;

    Server() {
        InputStream in = Server.class.getResourceAsStream("questions.json");
        if (in == null) throw new IllegalStateException("questions.json not found beside server.Server");
        bank = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                new TypeToken<List<Question>>() { }.getType());
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", new Server());
        http.start();
        return http;
    }

    public static void main(String[] args) throws IOException {
        HttpServer http = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server on http://127.0.0.1:" + http.getAddress().getPort() + "/");
    }

    // ---------------------------------------------------------------- HTTP

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort()) + "/";
            if (path.startsWith("img/")) {
                send(ex, "image/png", image(path));
                return;
            }
            if (path.startsWith("h5/")) {
                send(ex, "text/html;charset=UTF-8", ("<html><head><meta charset=\"utf-8\"><title>成语答题</title></head>"
                        + "<body><h3>成语答题</h3><p>" + path + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] raw = readAll(ex.getRequestBody());
            JsonObject body = new JsonObject();
            if (raw.length > 0) {
                JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (e.isJsonObject()) body = e.getAsJsonObject();
            }
            Map<String, Object> result;
            synchronized (this) {
                result = route(ex.getRequestMethod().toUpperCase(), path, query(ex), body,
                        ex.getRequestHeaders().getFirst("Authorization"), base);
            }
            ex.getResponseHeaders().set("X-Ad-Refresh-At", String.valueOf(adRefreshAt));
            send(ex, "application/json;charset=UTF-8", gson.toJson(result).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            ex.getResponseHeaders().set("X-Ad-Refresh-At", String.valueOf(adRefreshAt));
            send(ex, "application/json;charset=UTF-8",
                    gson.toJson(result(FAILED, "请求有误: " + e.getMessage(), null)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    /** A plain coloured square, its colour taken from the name, for pic_url, imgPath and icon links. */
    private static byte[] image(String name) throws IOException {
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(name.hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, 120, 120);
        g.setColor(Color.WHITE);
        g.fillOval(30, 30, 60, 60);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- routing

    private Map<String, Object> route(String method, String path, Map<String, String> q, JsonObject b,
                                      String auth, String base) {
        String key = method + " " + path;
        User u = null;
        if (auth != null && auth.startsWith("Bearer ")) u = users.get(auth.substring(7).trim());
        if (u != null) rollDay(u);

        // Calls that need no login.
        switch (key) {
            case "GET system/config/common": return ok(config());
            case "GET a": return ok(ads(q.getOrDefault("position_type", ""), base));
            case "GET share/app": {
                return ok(map("icon", base + "img/icon.png", "url", base + "h5/share",
                        "title", "成语答题，答对领红包", "content", "每天答题赚零花钱，快来一起玩吧"));
            }
            case "POST auth/login/oauth": return login(b);
            case "POST burying": {
                String action = str(b, "action_id");
                burying.merge(action, 1, Integer::sum);
                return ok(map("action_id", action, "count", burying.get(action)));
            }
            case "GET withdrawal/options": return ok(withdrawalOptions());
            case "GET tasks/daily/continuous/right": return ok(continuousRight(u));
            case "GET question/question/next":
                if (u == null) return ok(guestQuestion(base));
                break;
            default:
        }
        if (u == null) return result(NOT_LOGGED_IN, "请先登录", null);
        if (lockedOpenids.contains(u.openid)) return result(LOCKED, "账号已被锁定", null);

        switch (key) {
            case "GET question/question/next": return ok(nextQuestion(u, base));
            case "POST question/answer": return answer(u, str(b, "ques_id"), str(b, "answer"));
            case "POST question/resurrect": return resurrect(u, base);
            case "POST question/reward/addition": return addition(u, str(b, "ques_id"));
            case "GET user/mine": return ok(mine(u));
            case "PUT user/info": return userInfo(u, b);
            case "POST user/newer/reward": return newerReward(u);
            case "GET tasks/checkin": return ok(signDays(u));
            case "POST user/checkin": return checkIn(u, b);
            case "GET tasks/rewards": return ok(taskRewards(u));
            case "POST tasks/rewards/take": return taskTake(u, num(b, "right_count"));
            case "POST tasks/rewards/addi": return taskAddi(u, num(b, "right_count"));
            case "GET tasks/withdrawal/daily": return ok(dailyTiers(u));
            case "POST tasks/withdrawal/daily/lottery": return dailyLottery(u, num(b, "right_count"));
            case "POST withdrawal/apply": return withdrawalApply(u, num(b, "id"));
            case "GET withdrawal/records": return ok(records(u));
            case "POST user/inviter": return inviter(u, num(b, "inviter_code"));
            case "POST user/exchange/points": return exchangePoints(u, num(b, "point_amount"));
            default:
        }
        if ("POST".equals(method) && path.startsWith("lottery/draw/")) {
            return lotteryDraw(u, Integer.parseInt(path.substring("lottery/draw/".length())));
        }
        return result(NOT_FOUND, "接口不存在: " + key, null);
    }

    // ---------------------------------------------------------------- config, ads, login

    private Map<String, Object> config() {
        return map("to_upper", auditMode, "safety_tips_up", 1, "point_balance_ratio", POINT_BALANCE_RATIO,
                "inviter_switch", true, "withdrawTip", "兑换提现券  兑换比例是10:1", "ad_open", "true",
                "questionInterval", "20", "newer_reward", NEWER_REWARD_YUAN, "new_reward_open", "true",
                "video_ad_type", "0");
    }

    /** Each slot gets one GDT, one Pangle and one Kuaishou code that its display path can show. */
    private static final String[][] AD_SLOTS = {
            {"splash", "开屏", "2", "5", "301"},
            {"mainSwitch", "主页切换", "307", "17", "306"},
            {"taskRewardFleed", "任务奖励信息流", "10", "13", "302"},
            {"exitDialogFeed", "退出弹窗信息流", "19", "14", "18"},
            {"exitInteraction", "退出弹窗插屏", "307", "8", "303"},
            {"answerInterval", "答题间隔", "12", "16", "304"},
            {"taskRewardDouble", "任务奖励双倍", "12", "16", "304"},
            {"answerDouble", "答题双倍", "12", "16", "304"},
            {"userWithdraw", "提现", "12", "16", "304"},
            {"newUserDialog", "新人红包", "12", "16", "304"},
            {"userDaySign", "每日签到", "12", "15", "304"},
            {"answerIntervalFull", "答题间隔全屏", "308", "17", "305"},
            {"taskRewardDoubleFull", "任务奖励双倍全屏", "308", "17", "305"},
            {"answerDoubleFull", "答题双倍全屏", "308", "17", "305"},
            {"userWithdrawFull", "提现全屏", "308", "17", "305"},
            {"newUserDialogFull", "新人红包全屏", "308", "17", "305"},
            {"userDaySignFull", "每日签到全屏", "308", "17", "305"},
    };
    private static final String[] PLATS = {"广点通", "穿山甲", "快手"};
    private static final int[] WEIGHTS = {50, 30, 20};

    private List<Map<String, Object>> ads(String positionType, String base) {
        List<Map<String, Object>> list = new ArrayList<>();
        int id = 0;
        for (String[] slot : AD_SLOTS) {
            for (int i = 0; i < 3; i++) {
                id++;
                if (!positionType.isEmpty() && !positionType.equals(slot[0])) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("positionName", slot[1]);
                m.put("positionType", slot[0]);
                m.put("id", id);
                m.put("title", slot[1] + "-" + PLATS[i]);
                m.put("url", base + "h5/ad/" + id);
                m.put("imgPath", base + "img/ad" + id + ".png");
                m.put("imgPath2", base + "img/ad" + id + "b.png");
                m.put("remark", "");
                m.put("adCode", slot[2 + i]);
                m.put("adId", "9" + String.format("%06d", id * 100 + Integer.parseInt(slot[2 + i])));
                m.put("plat", PLATS[i]);
                m.put("probability", WEIGHTS[i]);
                list.add(m);
            }
        }
        return list;
    }

    private Map<String, Object> login(JsonObject b) {
        String openid = str(b, "openid");
        if (openid == null || openid.isEmpty()) return result(FAILED, "登录失败：缺少openid", null);
        if (lockedOpenids.contains(openid)) return result(LOCKED, "账号已被锁定", null);
        String token = "tk_" + sha256(openid).substring(0, 32);
        User u = users.get(token);
        if (u == null) {
            u = new User();
            u.openid = openid;
            u.id = nextUserId++;
            u.inviteCode = 600000L + u.id;
            users.put(token, u);
        }
        rollDay(u);
        return ok(map("token", token, "user_info", map("level", level(u), "balance", u.balance)));
    }

    // ---------------------------------------------------------------- questions

    private Map<String, Object> gameData(Question q, int quesNum, Map<String, Object> rw, String base) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", q.id);
        m.put("type", q.type);
        m.put("ques", q.ques);
        m.put("ques_num", quesNum);
        m.put("audio_url", "");
        m.put("pic_url", "question".equals(q.type) || "game".equals(q.type) ? "" : base + "img/q" + q.id + ".png");
        m.put("answers", q.answers);
        List<Map<String, Object>> cells = new ArrayList<>();
        if (q.idiom_position != null) {
            for (Cell c : q.idiom_position) {
                cells.add(map("desc", c.desc, "x", c.x, "y", c.y, "is_answer", c.is_answer));
            }
        }
        m.put("idiom_position", cells);
        m.put("rw", rw);
        return m;
    }

    private Map<String, Object> questionBean(User u, Question q, String base) {
        return map("game_data", gameData(q, u.todayCount + 1, rw(u), base), "total_count", u.totalCount,
                "right_count", u.todayRight, "total_right_count", u.totalRight, "exp", u.exp,
                "balance", u.balance, "today_count", u.todayCount, "level", level(u), "reward", q.reward,
                "makeMoreTip", "", "today_right_count", u.todayRight, "today_continuous_right", u.streak);
    }

    private Map<String, Object> guestQuestion(String base) {
        User guest = new User();
        return questionBean(guest, bank.get(0), base);
    }

    /** The current question while it is unanswered, else the next one of the bank (cycling). */
    private Map<String, Object> nextQuestion(User u, String base) {
        if (u.curQ == null || u.curAnswered) {
            u.qIndex = (u.qIndex + 1) % bank.size();
            u.curQ = bank.get(u.qIndex).id;
            u.curAnswered = false;
        }
        u.servedAt = now();
        return questionBean(u, byId(u.curQ), base);
    }

    private Map<String, Object> answer(User u, String quesId, String answer) {
        Question q = byId(quesId);
        if (q == null) return result(NOT_FOUND, "题目不存在", null);
        boolean current = q.id.equals(u.curQ);
        if (current && u.curAnswered) return result(FAILED, "该题已作答", null);
        boolean late = current && now() - u.servedAt >= answerLimitSeconds;
        u.curQ = q.id;
        u.curAnswered = true;
        u.totalCount++;
        u.todayCount++;
        String given = answer == null ? "" : answer.replace(" ", "");
        if (late || !q.rightAnswer().replace(" ", "").equals(given)) {
            u.failedQ = q.id;
            u.lostStreak = u.streak;
            u.streak = 0;
            return late ? result(TIMEOUT, "答题超时", null) : result(WRONG, "回答错误", null);
        }
        u.totalRight++;
        u.todayRight++;
        u.streak++;
        u.exp += EXP_PER_RIGHT;
        int cont = u.streak % STREAK_STEP == 0 ? STREAK_BONUS : 0;
        u.balance += q.reward + cont;
        u.lastRightQ = q.id;
        u.lastReward = q.reward;
        u.doubled = false;
        u.failedQ = null;
        if (u.totalRight % LOTTERY_STEP == 0) u.lo.add(new long[]{nextLoId++, now() + lotteryTtlSeconds});
        return ok(map("total_count", u.totalCount, "right_count", u.todayRight, "total_right_count", u.totalRight,
                "today_count", u.todayCount, "exp", u.exp, "balance", u.balance, "level", level(u),
                "today_right_count", u.todayRight, "reward", q.reward, "cont_reward", cont));
    }

    /** Serves the last failed question again, with a new time limit, and gives the lost streak back. */
    private Map<String, Object> resurrect(User u, String base) {
        if (u.failedQ == null) return result(FAILED, "没有可复活的题目", null);
        u.curQ = u.failedQ;
        u.curAnswered = false;
        u.failedQ = null;
        u.streak = u.lostStreak;
        u.servedAt = now();
        return ok(questionBean(u, byId(u.curQ), base));
    }

    private Map<String, Object> addition(User u, String quesId) {
        if (u.lastRightQ == null || !u.lastRightQ.equals(quesId) || u.doubled) {
            return result(FAILED, "奖励已领取", null);
        }
        u.doubled = true;
        u.balance += u.lastReward;
        return ok(map("reward", u.lastReward));
    }

    private Question byId(String id) {
        for (Question q : bank) if (q.id.equals(id)) return q;
        return null;
    }

    // ---------------------------------------------------------------- user

    private Map<String, Object> mine(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("rw", rw(u));
        m.put("lo", lo(u));
        m.put("total_right_count", u.totalRight);
        m.put("balance", u.balance);
        m.put("lv", level(u));
        m.put("id", u.id);
        m.put("days", currentSignDays(u));
        m.put("day_right", u.todayRight);
        List<Map<String, Object>> opts = new ArrayList<>();
        for (Opt o : OPTIONS) {
            Map<String, Object> om = option(o);
            om.put("status", optionUsed(u, o) ? 2 : 1);
            om.put("points", o.points);
            om.put("invited_count", o.invites);
            om.put("continuous_right_count", o.contRight);
            om.put("relate_type", o.relateType);
            opts.add(om);
        }
        m.put("options", opts);
        m.put("points", u.points);
        m.put("invite_code", u.inviteCode);
        m.put("inviter_code", u.inviterCode);
        m.put("invited_count", u.invitedCount);
        m.put("today_continuous_right_count", u.streak);
        m.put("can_take_newer_reward", !u.newerTaken);
        return m;
    }

    private Map<String, Object> userInfo(User u, JsonObject b) {
        if (!u.surveyDone) {
            u.surveyDone = true;
            u.balance += Math.max(0, num(b, "reward"));
        }
        return ok("提交成功");
    }

    private Map<String, Object> newerReward(User u) {
        if (u.newerTaken) return result(FAILED, "新人红包已领取", null);
        u.newerTaken = true;
        int fen = (int) Math.round(Double.parseDouble(NEWER_REWARD_YUAN) * 100);
        u.balance += fen;
        return ok(map("reward", fen));
    }

    private Map<String, Object> inviter(User u, long code) {
        if (u.inviterCode != 0) return result(FAILED, "已经填写过邀请码", null);
        if (code == u.inviteCode) return result(FAILED, "不能填写自己的邀请码", null);
        for (User other : users.values()) {
            if (other.inviteCode == code) {
                u.inviterCode = code;
                other.invitedCount++;
                return ok(null);
            }
        }
        return result(FAILED, "邀请码不存在", null);
    }

    /** Buys tickets with balance: each ticket is 100 points and costs point_balance_ratio yuan. */
    private Map<String, Object> exchangePoints(User u, int tickets) {
        if (tickets <= 0) return result(FAILED, "请输入提现券的数量", null);
        int cost = (int) Math.round(tickets * Double.parseDouble(POINT_BALANCE_RATIO) * 100);
        if (cost > u.balance) return result(FAILED, "账户余额不足", null);
        u.balance -= cost;
        u.points += tickets * 100;
        return ok(map("points", u.points, "balance", u.balance));
    }

    // ---------------------------------------------------------------- sign-in

    /** Days signed in the current run, 0 when the run is broken (a day missed) or finished before today. */
    private int currentSignDays(User u) {
        LocalDate today = LocalDate.now();
        if (u.lastSign == null || u.lastSign.isBefore(today.minusDays(1))) return 0;
        if (u.lastSign.equals(today.minusDays(1)) && u.signDays >= SIGN_REWARDS.length) return 0;
        return u.signDays;
    }

    private List<Map<String, Object>> signDays(User u) {
        int done = currentSignDays(u);
        boolean signedToday = LocalDate.now().equals(u.lastSign);
        int todayIdx = signedToday ? done - 1 : done;
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < SIGN_REWARDS.length; i++) {
            list.add(map("continuous_days", String.valueOf(i + 1), "status", i < done ? 2 : 0,
                    "adv_reward", SIGN_REWARDS[i] * 2, "reward", SIGN_REWARDS[i], "is_today", i == todayIdx));
        }
        return list;
    }

    private Map<String, Object> checkIn(User u, JsonObject b) {
        if (LocalDate.now().equals(u.lastSign)) return result(FAILED, "今日已签到", null);
        int done = currentSignDays(u);
        boolean adv = b.has("is_adv") && b.get("is_adv").getAsBoolean();
        int reward = SIGN_REWARDS[done] * (adv ? 2 : 1);
        u.signDays = done + 1;
        u.lastSign = LocalDate.now();
        u.balance += reward;
        return ok(map("reward", reward, "continuous_days", u.signDays, "is_adv", adv));
    }

    // ---------------------------------------------------------------- tasks and lotteries

    private Map<String, Object> rw(User u) {
        return map("right_count", (u.totalRight / LOTTERY_STEP + 1) * LOTTERY_STEP, "status", 0,
                "opportunity_id", nextLoId, "val", 0);
    }

    private List<Map<String, Object>> lo(User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (long[] l : u.lo) list.add(map("id", l[0], "expire_at", l[1]));
        return list;
    }

    private Map<String, Object> taskRewards(User u) {
        List<Map<String, Object>> tasks = new ArrayList<>();
        for (int i = 0; i < TASK_COUNTS.length; i++) {
            tasks.add(map("reward", TASK_REWARDS[i], "count", TASK_COUNTS[i], "opportunity", u.tasksTaken.contains(i)));
        }
        return map("tasks", tasks, "rw", rw(u), "lo", lo(u), "total_right_count", u.totalRight);
    }

    private Map<String, Object> taskTake(User u, int count) {
        int i = indexOf(TASK_COUNTS, count);
        if (i < 0) return result(REFUSED, "任务不存在", null);
        if (u.tasksTaken.contains(i)) return result(REFUSED, "奖励已领取", null);
        if (u.totalRight < count) return result(REFUSED, "还差" + (count - u.totalRight) + "道题才能领取", null);
        u.tasksTaken.add(i);
        u.balance += TASK_REWARDS[i];
        return ok(map("reward", TASK_REWARDS[i]));
    }

    private Map<String, Object> taskAddi(User u, int count) {
        int i = indexOf(TASK_COUNTS, count);
        if (i < 0 || !u.tasksTaken.contains(i) || u.tasksDoubled.contains(i)) {
            return result(FAILED, "不能翻倍", null);
        }
        u.tasksDoubled.add(i);
        u.balance += TASK_REWARDS[i];
        return ok(map("reward", TASK_REWARDS[i]));
    }

    private Map<String, Object> lotteryDraw(User u, int id) {
        for (Iterator<long[]> it = u.lo.iterator(); it.hasNext(); ) {
            long[] l = it.next();
            if (l[0] != id) continue;
            it.remove();
            if (now() >= l[1]) return result(EXPIRED, "抽奖机会已过期", null);
            int pos = random.nextInt(LOTTERY_PRIZES.length);
            u.balance += LOTTERY_PRIZES[pos];
            return ok(map("val", LOTTERY_PRIZES[pos], "val_type", 1, "position", pos));
        }
        return result(NOT_FOUND, "抽奖机会不存在", null);
    }

    /** Daily withdrawal tiers: 0 not reached, 1 can draw, 3 drawn today. */
    private List<Map<String, Object>> dailyTiers(User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < DAILY_TIERS.length; i++) {
            int status = u.dailyDrawn.contains(DAILY_TIERS[i]) ? 3 : u.todayRight >= DAILY_TIERS[i] ? 1 : 0;
            list.add(map("right_count", DAILY_TIERS[i], "status", status, "opportunity_id", i + 1,
                    "todayRightCount", u.todayRight));
        }
        return list;
    }

    /** Draws the wheel for a reached daily tier; the prize goes out as a withdrawal (a record), not into balance. */
    private Map<String, Object> dailyLottery(User u, int rightCount) {
        if (indexOf(DAILY_TIERS, rightCount) < 0) return result(FAILED, "提现档位不存在", null);
        if (u.dailyDrawn.contains(rightCount)) return result(FAILED, "今日该档位已提现", null);
        if (u.todayRight < rightCount) return result(FAILED, "今日答对" + rightCount + "题才能提现", null);
        u.dailyDrawn.add(rightCount);
        int pos = random.nextInt(DAILY_PRIZES.length);
        addRecord(u, DAILY_PRIZES[pos], 3);
        return ok(map("val", DAILY_PRIZES[pos], "val_type", 1, "position", pos));
    }

    /** Today's streak tiers, taken from the relate_type 3 withdrawal options; status 1 once withdrawn today. */
    private List<Map<String, Object>> continuousRight(User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Opt o : OPTIONS) {
            if (o.relateType != 3) continue;
            list.add(map("status", u != null && optionUsed(u, o) ? 1 : 0, "right_count", o.contRight, "val", o.money));
        }
        return list;
    }

    // ---------------------------------------------------------------- withdrawal

    private static Map<String, Object> option(Opt o) {
        return map("id", o.id, "option_type", o.optionType, "money", o.money, "tag", o.tag, "expire_at", 0,
                "lv", o.lv, "avaliable_days", 0, "right_count", o.rightCount);
    }

    private List<Map<String, Object>> withdrawalOptions() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Opt o : OPTIONS) list.add(option(o));     // OPTIONS is in ascending money order
        return list;
    }

    private static boolean optionUsed(User u, Opt o) {
        return o.once ? u.optUsed.contains(o.id) : o.relateType == 3 && u.optUsedToday.contains(o.id);
    }

    private Map<String, Object> withdrawalApply(User u, int id) {
        Opt o = null;
        for (Opt x : OPTIONS) if (x.id == id) o = x;
        if (o == null) return result(FAILED, "提现档位不存在", null);
        if (optionUsed(u, o)) return result(FAILED, o.once ? "该档位只能提现一次" : "该档位今日已提现", null);
        if (level(u) < o.lv) return result(FAILED, "等级达到" + o.lv + "级才能提现", null);
        if (o.relateType == 3 && u.streak < o.contRight) {
            return result(FAILED, "还需要连对 " + (o.contRight - u.streak) + " 题才能提现哦", null);
        }
        if (o.relateType != 3 && u.totalRight < o.rightCount) {
            return result(FAILED, "需要答对 " + o.rightCount + " 题才能提现哦", null);
        }
        if (u.balance < o.money) return result(FAILED, "余额不足", null);
        if (u.points < o.points) return result(FAILED, "提现券不足", null);
        if (u.invitedCount < o.invites) return result(FAILED, "需要邀请" + o.invites + "位好友才能提现", null);
        u.balance -= o.money;
        u.points -= o.points;
        if (o.once) u.optUsed.add(o.id);
        else if (o.relateType == 3) u.optUsedToday.add(o.id);
        addRecord(u, o.money, o.optionType);
        return ok(null);
    }

    private static void addRecord(User u, int money, int optionType) {
        u.records.add(0, map("money", money, "option_type", optionType, "status", 1, "created_at", now()));
    }

    private Map<String, Object> records(User u) {
        return map("total_page", 1, "current_page", 1, "page_size", Math.max(20, u.records.size()),
                "total_count", u.records.size(), "list", new ArrayList<>(u.records));
    }

    // ---------------------------------------------------------------- helpers

    private static void rollDay(User u) {
        String today = LocalDate.now().toString();
        if (today.equals(u.day)) return;
        u.day = today;
        u.todayCount = 0;
        u.todayRight = 0;
        u.streak = 0;
        u.lostStreak = 0;
        u.dailyDrawn.clear();
        u.optUsedToday.clear();
    }

    private static int level(User u) {
        return 1 + u.exp / EXP_PER_LEVEL;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static int indexOf(int[] a, int v) {
        for (int i = 0; i < a.length; i++) if (a[i] == v) return i;
        return -1;
    }

    private static Map<String, Object> ok(Object data) {
        return result(OK, "success", data);
    }

    private static Map<String, Object> result(int code, String message, Object data) {
        return map("code", code, "message", message, "data", data);
    }

    /** A map of the given key, value pairs, in order. */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String str(JsonObject b, String key) {
        JsonElement e = b.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int num(JsonObject b, String key) {
        String s = str(b, key);
        if (s == null || s.trim().isEmpty()) return 0;
        return (int) Double.parseDouble(s.trim());
    }

    private static String sha256(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
