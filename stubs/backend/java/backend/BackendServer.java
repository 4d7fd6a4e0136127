// Stands in for the app's backend: the server behind api.ApiService, HostFetcher's host config and
// the config service. Test code only. An okhttp MockWebServer on 127.0.0.1:80 whose dispatcher
// answers from state held in memory, seeded from a JSON file (see stubs/backend/seed.json), in the
// envelope the app's Response bean reads: errCode, errMsg, data.
package backend;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.BindException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import lib.video.VideoFeed;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Answers the app's HTTP calls from JSON state held in memory. The constructor indexes the seed's
 * users by id and registers every route. start binds an okhttp MockWebServer with this object as
 * its dispatcher, and retries every 200 ms, up to 300 more times, while the port is busy. dispatch
 * tries routes in registration order, matching the method and the number of path segments and
 * collecting each * segment as an argument; it wraps a route's result in the errCode/errMsg/data
 * envelope, passes a MockResponse through unchanged, skips the envelope for keys ending in .json,
 * and answers 404 when no route matches. A thrown Fail puts its own code in the envelope, any
 * other IOException or RuntimeException gives BAD_REQUEST, and both come with HTTP 200. dispatch,
 * smsCode and reports are synchronized, so routes can change the seed's nodes, the SMS codes, the
 * tokens and the reports in place; login maps a fresh token to a user id, which Call.user()
 * resolves from the Authorization header.
 */
public final class BackendServer extends Dispatcher {

    /** The session expired or the token is unknown: the app signs the user out (ErrorHandlingObserver). */
    public static final int TOKEN_INVALID = 9994;
    public static final int BAD_REQUEST = 1001;
    public static final int WRONG_CODE = 1002;
    public static final int LIMIT = 1003;

    static final ObjectMapper JSON = new ObjectMapper().enable(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS);
    /** The fields of a user that the app's UserInfoBean carries. */
    static final String[] PROFILE = {"id", "avatar", "nickName", "mobilePhone", "cerStatus", "level",
            "invitationCode", "gender", "wxAccount", "hasExchangePwd", "accountStatus", "alipayAccount", "credit"};
    /** Task reasons and where config 400200 holds their reward and daily limit. */
    static final Map<String, String> TASKS = new HashMap<>();

    static {
        TASKS.put("WATCH_VIDEO", "/video");
        TASKS.put("READ_ARTICLE", "/feed/article");
        TASKS.put("READ_VIDEO", "/feed/video");
        TASKS.put("READ_AD", "/feed/ad");
        TASKS.put("REWARD_VIDEO", "/rewardVideo");
    }

    MockWebServer server;
    final JsonNode seed;
    final Map<String, ObjectNode> users = new LinkedHashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final List<JsonNode> reports = new ArrayList<>();
    final Map<String, Route> routes = new LinkedHashMap<>();
    final SecureRandom random = new SecureRandom();

    BackendServer(JsonNode seed) {
        this.seed = seed;
        for (JsonNode user : seed.path("users")) {
            users.put(user.path("id").asText(), (ObjectNode) user);
        }
        routes();
    }

    /** The loopback address it serves on: 127.0.0.1, or another of 127.0.0.0/8 by -Dbackend.host, so that runs side by side each have port 80. */
    public static final String HOST = System.getProperty("backend.host", "127.0.0.1");

    /** Serves the seeded state on HOST:80, waiting up to a minute while another run holds the port. */
    public static BackendServer start(File seedJson) throws IOException {
        BackendServer backend = new BackendServer(JSON.readTree(seedJson));
        for (int tries = 0; ; tries++) {
            backend.server = new MockWebServer();
            backend.server.setDispatcher(backend);
            try {
                backend.server.start(InetAddress.getByName(HOST), 80);
                return backend;
            } catch (BindException e) {
                // the port is taken: this server never bound, and the next try gets a new one
                if (tries == 300) {
                    throw e;
                }
                try {
                    Thread.sleep(200);
                } catch (InterruptedException ie) {
                    throw e;
                }
            }
        }
    }

    public void stop() throws IOException {
        try {
            server.shutdown();
        } catch (IOException stillAnswering) {
            // the port is closed already; a connection the app keeps open ends with the run
        }
    }

    /** The last SMS code sent to phone, not yet used; null if none. */
    public synchronized String smsCode(String phone) {
        return codes.get(phone);
    }

    /** The report events received, in order. */
    public synchronized List<JsonNode> reports() {
        return new ArrayList<>(reports);
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        List<String> path = url.pathSegments();
        for (Map.Entry<String, Route> route : routes.entrySet()) {
            String[] key = route.getKey().split(" ");
            String[] pattern = key[1].substring(1).split("/");
            if (!key[0].equals(request.getMethod()) || pattern.length != path.size()) {
                continue;
            }
            List<String> args = new ArrayList<>();
            boolean match = true;
            for (int i = 0; i < pattern.length && match; i++) {
                if ("*".equals(pattern[i])) {
                    args.add(path.get(i));
                } else {
                    match = pattern[i].equals(path.get(i));
                }
            }
            if (match) {
                return answer(route.getValue(), new Call(request, args), key[1].endsWith(".json"));
            }
        }
        return json(404, envelope(404, "no such path: " + url.encodedPath(), null));
    }

    MockResponse answer(Route route, Call call, boolean raw) {
        try {
            Object data = route.answer(call);
            if (data instanceof MockResponse) {
                return (MockResponse) data;
            }
            return json(200, raw ? JSON.valueToTree(data) : envelope(0, "success", data));
        } catch (Fail fail) {
            return json(200, envelope(fail.code, fail.getMessage(), fail.data));
        } catch (IOException | RuntimeException e) {
            return json(200, envelope(BAD_REQUEST, String.valueOf(e.getMessage()), null));
        }
    }

    static ObjectNode envelope(int code, String message, Object data) {
        ObjectNode body = JSON.createObjectNode().put("errCode", code).put("errMsg", message);
        body.set("data", JSON.valueToTree(data));
        return body;
    }

    static MockResponse json(int status, JsonNode body) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json;charset=UTF-8").setBody(body.toString());
    }

    void routes() {
        // host and configs
        on("GET /host-config.json", c -> seed.path("host"));
        on("GET /common/config/client/getConfigs/V2", c -> {
            ObjectNode configs = JSON.createObjectNode();
            for (String code : c.query("paramCodes").split(",")) {
                JsonNode value = seed.path("configs").get(code);
                if (value != null) {
                    configs.set(code, obj("id", Integer.parseInt(code), "configVersion", 1, "paramValue", value));
                }
            }
            return configs;
        });
        // config 100000's tab icons name paths of this route, which serves the app's own tab icons: answered as urls on HOST
        for (JsonNode tab : seed.path("configs").path("100000")) {
            for (String icon : new String[]{"imageUrl", "selectedImage"}) {
                ((ObjectNode) tab).put(icon, "http://" + HOST + tab.path(icon).asText());
            }
        }
        on("GET /tab/*", c -> new MockResponse().setHeader("Content-Type", "image/png")
                .setBody(new Buffer().write(Files.readAllBytes(new File("src/main/res/mipmap-xxhdpi", c.arg(0)).toPath()))));
        on("POST /data-report/reportData/upload", c -> {
            for (JsonNode event : c.body().path("datas")) {
                reports.add(event);
            }
            return c.body().path("datas").size();
        });

        // login by SMS code; the token names the user in later requests
        on("GET /account/sms/sms/captcha/*/*", c -> {
            codes.put(c.arg(0), String.format("%06d", random.nextInt(1000000)));
            return null;
        });
        on("POST /account/account/login", c -> {
            String mobile = c.body().path("mobile").asText();
            String code = codes.get(mobile);
            if (!"mobile".equals(c.body().path("loginType").asText())) {
                throw new Fail(BAD_REQUEST, "unsupported login type");
            }
            if (code == null || !code.equals(c.body().path("code").asText())) {
                throw new Fail(WRONG_CODE, "wrong verification code");
            }
            codes.remove(mobile);
            ObjectNode user = byPhone(mobile);
            String token = UUID.randomUUID().toString();
            tokens.put(token, user.path("id").asText());
            return obj("auth", token, "account", account(user));
        });
        on("GET /account/account/info", c -> profile(c.user()));

        // mine tab
        on("GET /biz/my/query", c -> {
            ObjectNode user = c.user();
            return obj("totalPower", text(totalPower(user)), "totalCandy", text(num(user, "candy")),
                    "fundBalance", text(num(user, "fundBalance")), "machineNum", user.path("machines").size(),
                    "friendNum", user.path("friends").size(), "orderNum", user.path("orderNum").asInt(),
                    "userLevel", user.path("level").asText());
        });

        // bonus tab
        on("GET /biz/bonus/index", c -> {
            ObjectNode user = c.user();
            return obj("personalPower", text(num(user, "power")), "groupPower", text(groupPower(user)),
                    "addPower", text(num(user, "addPower")), "totalPower", text(totalPower(user)),
                    "baseSpeed", text(num(user, "baseSpeed")), "addSpeed", text(num(user, "addSpeed")),
                    "todayCandy", text(num(user, "todayCandy")), "foreverBonusAmount", text(num(user, "foreverBonus")),
                    "totalBonusAmount", text(num(user, "totalBonus")), "taskCompleteRatio", text(taskRatio(user)),
                    "topNAvatar", topAvatars(3));
        });
        on("GET /biz/bonus/index/tips", c -> {
            long holders = users.values().stream().filter(u -> num(u, "foreverBonus").signum() > 0).count();
            return obj("foreverBonusTips", String.format(seed.path("texts").path("foreverBonusTips").asText(), holders));
        });
        on("GET /biz/friend/num", c -> {
            List<ObjectNode> friends = friends(c.user(), false);
            return obj("inviteFriends", friends.size(), "activeFriends", friends(c.user(), true).size());
        });
        on("GET /biz/friend/getActiveFriends", c -> {
            List<ObjectNode> active = friends(c.user(), true);
            return friendPage(active, Math.max(0, Integer.parseInt(c.query("pageIndex")) - 1) * 20);
        });
        on("GET /account/group/friendList", c -> {
            List<ObjectNode> list = friends(c.user(), "active".equals(c.query("type")));
            String name = c.query("nickName");
            list.removeIf(f -> name != null && !f.path("nickName").asText().contains(name));
            String after = c.query("autoId");
            return friendPage(list, after == null || after.isEmpty() ? 0 : Integer.parseInt(after));
        });
        on("GET /biz/power/exchangeAddPower/pre", c -> {
            ObjectNode user = c.user();
            JsonNode rule = seed.path("exchange");
            return obj("min", text(num(rule, "min")), "max", text(num(rule, "max").min(num(user, "candy"))),
                    "increaseAmt", text(num(rule, "step")), "rule", rule.path("rule").asText(),
                    "addPower", text(num(user, "addPower")), "investCandy", text(num(user, "investCandy")));
        });
        on("POST /biz/power/exchangeAddPower", c -> {
            ObjectNode user = c.user();
            BigDecimal candy = new BigDecimal(c.body().path("candy").asText("0"));
            BigDecimal power = candy.multiply(num(seed.path("exchange"), "ratio")).setScale(2, RoundingMode.DOWN);
            if (c.body().path("confirm").asInt() == 1) {
                if (candy.compareTo(num(seed.path("exchange"), "min")) < 0 || candy.compareTo(num(user, "candy")) > 0) {
                    throw new Fail(BAD_REQUEST, "candy out of range");
                }
                user.put("candy", num(user, "candy").subtract(candy));
                user.put("investCandy", num(user, "investCandy").add(candy));
                user.put("addPower", num(user, "addPower").add(power));
            }
            return text(power);
        });

        // home tab: watch and read rewards, the goods shown on videos
        on("GET /biz/task/checkLimit", c -> {
            int limit = task(c.query("reason")).path("rewardDailyLimit").asInt();
            return obj("rewardLimit", String.valueOf(limit), "overLimit", done(c.user(), c.query("reason")) >= limit);
        });
        on("GET /biz/task/reward", c -> {
            ObjectNode user = c.user();
            String reason = c.query("reason");
            JsonNode task = task(reason);
            int limit = task.path("rewardDailyLimit").asInt();
            if (done(user, reason) >= limit) {
                return obj("from", reason, "limit", true, "rewardLimit", limit);
            }
            user.with("tasksToday").put(reason, done(user, reason) + 1);
            credit(user, BigDecimal.valueOf(task.path("reward").asInt()));
            return obj("from", reason, "limit", false, "rewardAmount", task.path("reward").asInt(), "rewardLimit", limit);
        });
        // the video SDK's feed is another server: it holds the seed's videos, as it would the SDK makers' own
        for (JsonNode video : seed.path("videos").path("list")) {
            VideoFeed.publish(new VideoFeed.Video(video.path("id").asText(), video.path("title").asText(), null,
                    "http://" + HOST + video.path("url").asText()));
        }
        on("GET /coupon/recommendVideoGoods", c -> {
            JsonNode goods = seed.path("goods");
            return goods.get(Math.floorMod(c.query("resId").hashCode(), goods.size()));
        });

        // mall tab: the game channel
        on("GET /biz/shandian/getLogin", c -> {
            ObjectNode user = c.userOrNull();
            JsonNode game = seed.path("game");
            String uid = user == null ? "" : "?uid=" + user.path("id").asText();
            return obj("url", game.path("url").asText() + uid, "payReferer", game.path("payReferer").asText());
        });
        on("GET /biz/shandian/chargeInfo", c -> obj("title", seed.path("game").path("chargeTitle").asText()));
        on("GET /biz/shandian/chargeInfoDtl", c -> obj("title", seed.path("game").path("chargeTitle").asText(),
                "content", seed.path("game").path("chargeContent").asText()));
        on("GET /biz/shandian/check", c -> {
            c.user();
            JsonNode game = seed.path("game");
            return obj("title", game.path("rewardTitle").asText(), "content", game.path("rewardContent").asText(),
                    "limitSecond", game.path("limitSecond").asInt(), "rewardAmount", text(num(game, "reward")));
        });
        on("GET /biz/shandian/reward", c -> {
            credit(c.user(), num(seed.path("game"), "reward"));
            return obj("title", seed.path("game").path("rewardTitle").asText());
        });

        // main screen and message tab
        on("GET /message/msg/getLatestMsg/*", c -> {
            String id = c.user().path("id").asText();
            JsonNode latest = null;
            int unread = 0;
            for (JsonNode m : seed.path("messages")) {
                if (m.path("msgType").asText().equals(c.arg(0)) && (!m.has("userId") || m.path("userId").asText().equals(id))) {
                    unread += m.path("read").asBoolean() ? 0 : 1;
                    latest = latest == null || m.path("publishTime").asLong() > latest.path("publishTime").asLong() ? m : latest;
                }
            }
            return obj("detail", latest, "unreadNum", unread);
        });
        on("POST /message/im/getSig", c -> "sig-" + c.user().path("id").asText());
        on("POST /message/im/getAccInfo", c -> {
            ObjectNode members = JSON.createObjectNode();
            for (JsonNode id : c.body()) {
                ObjectNode user = users.get(id.asText());
                if (user != null) {
                    members.set(id.asText(), obj("nickName", user.path("nickName").asText(), "avatar", user.path("avatar").asText()));
                }
            }
            return members;
        });

        // the other screens' endpoints, an area to a file beside this one (register(this) each)
        BonusRoutes.register(this);
        SettingRoutes.register(this);
        GiveRoutes.register(this);
        WebRoutes.register(this);
        WalletRoutes.register(this);
        MessageRoutes.register(this);
        LoginRoutes.register(this);
    }

    void on(String key, Route route) {
        routes.put(key, route);
    }

    ObjectNode byPhone(String mobile) {
        for (ObjectNode user : users.values()) {
            if (mobile.equals(user.path("mobilePhone").asText())) {
                return user;
            }
        }
        // a new phone registers a new user
        String id = String.valueOf(10001 + users.size());
        ObjectNode user = obj("id", id, "mobilePhone", mobile, "nickName", "user" + mobile.substring(Math.max(0, mobile.length() - 4)),
                "invitationCode", Long.toString(Long.parseLong(id) * 7919, 36).toUpperCase(), "level", "V0",
                "secretKey", UUID.randomUUID().toString().replace("-", ""));
        users.put(id, user);
        return user;
    }

    /** The profile a login answers: with the user's own key, which the app keeps to sign its web pages' requests (UserManager.setSecretKey). */
    static ObjectNode account(ObjectNode user) {
        return profile(user).put("secretKey", user.path("secretKey").asText());
    }

    static ObjectNode profile(ObjectNode user) {
        ObjectNode info = JSON.createObjectNode();
        for (String field : PROFILE) {
            if (user.has(field)) {
                info.set(field, user.get(field));
            }
        }
        return info;
    }

    /** The users whom user invited, only the active ones if asked. */
    List<ObjectNode> friends(ObjectNode user, boolean activeOnly) {
        List<ObjectNode> list = new ArrayList<>();
        for (JsonNode id : user.path("friends")) {
            ObjectNode friend = users.get(id.asText());
            if (friend != null && (!activeOnly || friend.path("active").asBoolean())) {
                list.add(friend);
            }
        }
        return list;
    }

    /** Up to 20 of the friends from position from on; autoId is the position after each. */
    ObjectNode friendPage(List<ObjectNode> friends, int from) {
        ArrayNode list = JSON.createArrayNode();
        for (ObjectNode f : friends.subList(Math.min(from, friends.size()), Math.min(from + 20, friends.size()))) {
            list.add(obj("id", f.path("id").asText(), "autoId", String.valueOf(from + list.size() + 1), "accountDto", profile(f),
                    "activeStatus", f.path("active").asBoolean() ? 1 : 0, "baseSpeed", text(num(f, "baseSpeed")),
                    "addSpeed", text(num(f, "addSpeed")), "personalPower", text(num(f, "power")),
                    "groupPower", text(groupPower(f))));
        }
        return obj("subordinateNum", friends.size(), "friends", list);
    }

    BigDecimal groupPower(ObjectNode user) {
        BigDecimal sum = BigDecimal.ZERO;
        for (ObjectNode friend : friends(user, false)) {
            sum = sum.add(num(friend, "power"));
        }
        return sum;
    }

    BigDecimal totalPower(ObjectNode user) {
        return num(user, "power").add(groupPower(user)).add(num(user, "addPower"));
    }

    List<String> topAvatars(int n) {
        List<ObjectNode> all = new ArrayList<>(users.values());
        all.sort((a, b) -> totalPower(b).compareTo(totalPower(a)));
        List<String> avatars = new ArrayList<>();
        for (ObjectNode user : all.subList(0, Math.min(n, all.size()))) {
            avatars.add(user.path("avatar").asText());
        }
        return avatars;
    }

    JsonNode task(String reason) throws Fail {
        String at = TASKS.get(reason);
        JsonNode task = at == null ? null : seed.path("configs").path("400200").path(0).at(at);
        if (task == null || task.isMissingNode()) {
            throw new Fail(BAD_REQUEST, "unknown task " + reason);
        }
        return task;
    }

    static int done(ObjectNode user, String reason) {
        return user.path("tasksToday").path(reason).asInt();
    }

    /** Share of today's task rewards already taken, over all tasks of config 400200. */
    BigDecimal taskRatio(ObjectNode user) throws Fail {
        int done = 0;
        int limit = 0;
        for (String reason : TASKS.keySet()) {
            done += done(user, reason);
            limit += task(reason).path("rewardDailyLimit").asInt();
        }
        return limit == 0 ? BigDecimal.ZERO : BigDecimal.valueOf(done).divide(BigDecimal.valueOf(limit), 2, RoundingMode.DOWN);
    }

    static void credit(ObjectNode user, BigDecimal candy) {
        user.put("candy", num(user, "candy").add(candy));
        user.put("todayCandy", num(user, "todayCandy").add(candy));
    }

    static BigDecimal num(JsonNode node, String field) {
        return node.path(field).decimalValue();
    }

    static String text(BigDecimal value) {
        return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }

    static ObjectNode obj(Object... keyValues) {
        ObjectNode node = JSON.createObjectNode();
        for (int i = 0; i < keyValues.length; i += 2) {
            node.set((String) keyValues[i], JSON.valueToTree(keyValues[i + 1]));
        }
        return node;
    }

    interface Route {
        Object answer(Call call) throws Fail, IOException;
    }

    /** An error answered in the envelope, with the code the app reads. */
    static final class Fail extends Exception {
        final int code;
        /** What the app reads beside the code, e.g. the title and content of its error dialog; none by default. */
        Object data;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }

        Fail(int code, String message, Object data) {
            this(code, message);
            this.data = data;
        }
    }

    final class Call {
        private final RecordedRequest request;
        private final List<String> args;

        Call(RecordedRequest request, List<String> args) {
            this.request = request;
            this.args = args;
        }

        RecordedRequest request() {
            return request;
        }

        String arg(int i) {
            return args.get(i);
        }

        String query(String name) {
            return request.getRequestUrl().queryParameter(name);
        }

        JsonNode body() throws IOException {
            return JSON.readTree(request.getBody().clone().readUtf8());
        }

        /** The user the token names; none without a token, and TOKEN_INVALID for an unknown one. */
        ObjectNode userOrNull() throws Fail {
            String token = request.getHeader("Authorization");
            if (token == null) {
                return null;
            }
            ObjectNode user = users.get(tokens.get(token));
            if (user == null) {
                throw new Fail(TOKEN_INVALID, "please log in again");
            }
            return user;
        }

        ObjectNode user() throws Fail {
            ObjectNode user = userOrNull();
            if (user == null) {
                throw new Fail(TOKEN_INVALID, "please log in");
            }
            return user;
        }
    }
}
