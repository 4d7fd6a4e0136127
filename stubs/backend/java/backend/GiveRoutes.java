// The friends, giving (candy transfer between users, with fee), giving detail and appeal endpoints
// of the backend replacement. Rules and texts from seed.json's "giving" key. A giving holds the
// sender's amount and fee at once; the sender confirms it (the receiver is credited, also when the
// confirm window runs out) or cancels it (refunded); the receiver may appeal a cancelled one.
package backend;

import static backend.BackendServer.num;
import static backend.BackendServer.obj;
import static backend.BackendServer.profile;
import static backend.BackendServer.text;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GiveRoutes {
    /** Reasons of the two ledger rows of a giving: the sender's and the receiver's. */
    static final int SENT = 2002;
    static final int RECEIVED = 1002;

    private GiveRoutes() {
    }

    /** The candy address others give to (as BonusRoutes' candy ledger shows it). */
    static String address(JsonNode user) {
        return user.path("address").asText("TP" + user.path("id").asText());
    }

    static void register(BackendServer s) {
        JsonNode rules = s.seed.path("giving");
        Map<String, ObjectNode> orders = new LinkedHashMap<>();

        // friends
        s.on("GET /biz/friend/ruleSum", c -> obj("addSpeed", text(num(c.user(), "addSpeed")),
                "groupPower", text(s.groupPower(c.user())), "tips", rules.path("friendsTips").asText()));
        s.on("GET /account/group/mineUpper", c -> {
            String id = c.user().path("id").asText();
            for (ObjectNode u : s.users.values()) {
                for (JsonNode f : u.path("friends")) {
                    if (f.asText().equals(id)) {
                        return profile(u);
                    }
                }
            }
            return null;
        });
        s.on("GET /biz/friend/sort", c -> {
            List<ObjectNode> list = s.friends(c.user(), false);
            String column = c.query("orderColumn");
            Comparator<ObjectNode> by = Comparator.comparing(f -> "2".equals(column) ? s.groupPower(f)
                    : num(f, "3".equals(column) ? "baseSpeed" : "power"));
            list.sort("asc".equals(c.query("orderBy")) ? by : by.reversed());
            return s.friendPage(list, Math.max(0, Integer.parseInt(c.query("pageIndex")) - 1) * 20);
        });

        // candy balance and giving
        s.on("GET /biz/candy/getTransferFeeTips", c -> obj("feeTips",
                String.format(rules.path("feeTips").asText(), quota(c.user(), rules), text(num(rules, "feeRate").movePointRight(2)))));
        s.on("GET /biz/candy/getTransferFee", c -> {
            BigDecimal amount = new BigDecimal(c.query("amount"));
            BigDecimal fee = fee(c.user(), rules, amount);
            return obj("fee", text(fee), "total", text(amount.add(fee)));
        });
        s.on("GET /biz/candy/getTransferNoFeeRule", c -> obj("currentQuota", quota(c.user(), rules),
                "noFeeLimit", rules.path("noFeeLimit").asInt(), "powerBalance", num(c.user(), "power").intValue(),
                "powerPerCandy", num(rules, "powerPerCandy"), "rule", rules.path("noFeeRule").asText()));
        s.on("POST /biz/candy/exchangeNoFeeQuota", c -> {
            ObjectNode user = c.user();
            int add = Integer.parseInt(c.query("addQuota"));
            BigDecimal power = num(rules, "powerPerCandy").multiply(BigDecimal.valueOf(add));
            if (add <= 0 || quota(user, rules) + add > rules.path("noFeeLimit").asInt()) {
                throw new BackendServer.Fail(BackendServer.BAD_REQUEST, "quota out of range");
            }
            if (power.compareTo(num(user, "power")) > 0) {
                throw new BackendServer.Fail(BackendServer.BAD_REQUEST, "not enough power");
            }
            user.put("power", num(user, "power").subtract(power));
            user.put("noFeeQuota", quota(user, rules) + add);
            return null;
        });
        s.on("POST /biz/candy/transfer", c -> {
            ObjectNode user = c.user();
            JsonNode body = c.body();
            String pwd = user.has("exchangePwd") ? user.path("exchangePwd").asText()
                    : rules.path("exchangePwd").path(user.path("id").asText()).asText(null);
            if (pwd == null) {
                throw new BackendServer.Fail(BackendServer.BAD_REQUEST, "no exchange password set");
            }
            if (!pwd.equals(body.path("password").asText())) {
                throw new BackendServer.Fail(BackendServer.BAD_REQUEST, rules.path("wrongPwd").asText());
            }
            ObjectNode to = null;
            for (ObjectNode u : s.users.values()) {
                to = address(u).equals(body.path("address").asText()) ? u : to;
            }
            if (to == null || to == user) {
                throw new BackendServer.Fail(BackendServer.BAD_REQUEST, rules.path("wrongAddress").asText());
            }
            BigDecimal amount = new BigDecimal(body.path("amount").asText());
            BigDecimal fee = fee(user, rules, amount);
            if (amount.compareTo(new BigDecimal(s.seed.path("configs").path("100122").path(0).path("donateLimit").path("min").asText())) < 0
                    || amount.compareTo(dailyLeft(s, orders, user)) > 0 || amount.add(fee).compareTo(num(user, "candy")) > 0) {
                throw new BackendServer.Fail(BackendServer.BAD_REQUEST, rules.path("wrongAmount").asText());
            }
            user.put("candy", num(user, "candy").subtract(amount.add(fee)));
            user.put("noFeeQuota", Math.max(0, quota(user, rules) - amount.intValue()));
            String id = String.valueOf(5001 + orders.size());
            long now = System.currentTimeMillis();
            orders.put(id, obj("id", id, "from", user.path("id").asText(), "to", to.path("id").asText(),
                    "amount", amount, "fee", fee, "total", amount.add(fee), "state", "wait", "time", now,
                    "confirmBy", now + rules.path("confirmSeconds").asLong() * 1000));
            ObjectNode o = orders.get(id);
            // a row in each side's candy ledger (BonusRoutes'), which opens this giving's detail
            for (ObjectNode side : new ObjectNode[]{user, to}) {
                boolean sent = side == user;
                ObjectNode row = obj("id", id, "reason", sent ? SENT : RECEIVED, "reasonMsg", rules.path(sent ? "sentMsg" : "receivedMsg").asText(),
                        "createTime", now, "candy", (sent ? "-" : "") + text(sent ? amount.add(fee) : amount));
                BonusRoutes.ledger(((ObjectNode) s.seed).with("bonus"), side, "candy").insert(0, row);
                o.set(sent ? "sentRow" : "receivedRow", row);
            }
            mark(o);
            return obj("id", id, "tips", String.format(rules.path("sentTips").asText(), to.path("nickName").asText()));
        });
        s.on("GET /biz/candy/transferDetail", c -> {
            String me = c.user().path("id").asText();
            ObjectNode o = order(orders, c.query("id"), me, null);
            expire(s, o);
            boolean sent = me.equals(o.path("from").asText());
            ObjectNode peer = s.users.get(o.path(sent ? "to" : "from").asText());
            long now = System.currentTimeMillis();
            return obj("transferStatus", status(o, sent), "accountId", peer.path("id").asText(), "nickName", peer.path("nickName").asText(),
                    "mobilePhone", peer.path("mobilePhone").asText(), "address", address(sent ? peer : c.user()),
                    "amount", (sent ? "-" : "") + text(num(o, "amount")), "fee", text(num(o, "fee")), "total", text(num(o, "total")),
                    "remainConfirmTime", Math.max(0, (o.path("confirmBy").asLong() - now) / 1000),
                    "remainAppealTime", Math.max(0, (o.path("appealBy").asLong() - now) / 1000),
                    "reason", sent ? SENT : RECEIVED, "reasonMsg", rules.path(sent ? "sentMsg" : "receivedMsg").asText(),
                    "txTime", o.path("time").asLong());
        });
        s.on("POST /biz/candy/confirmTransfer/*", c -> {
            ObjectNode o = order(orders, c.arg(0), c.user().path("id").asText(), "from");
            if (expire(s, o) && "wait".equals(o.path("state").asText())) {
                settle(s, o);
            } else {
                throw new BackendServer.Fail(BackendServer.BAD_REQUEST, rules.path("notWaiting").asText());
            }
            return null;
        });
        s.on("POST /biz/candy/cancelTransfer/*", c -> {
            ObjectNode o = order(orders, c.arg(0), c.user().path("id").asText(), "from");
            if (!expire(s, o) || !"wait".equals(o.path("state").asText())) {
                throw new BackendServer.Fail(BackendServer.BAD_REQUEST, rules.path("notWaiting").asText());
            }
            c.user().put("candy", num(c.user(), "candy").add(num(o, "total")));
            mark(o.put("state", "canceled").put("appealBy", System.currentTimeMillis() + rules.path("appealSeconds").asLong() * 1000));
            return null;
        });

        // appeal of a cancelled giving, by its receiver, with images uploaded to SettingRoutes' oss
        s.on("POST /biz/candy/appeal/createAppeal", c -> {
            JsonNode body = c.body();
            ObjectNode o = order(orders, body.path("refId").asText(), c.user().path("id").asText(), "to");
            if (!"canceled".equals(o.path("state").asText()) || o.path("appealBy").asLong() < System.currentTimeMillis()) {
                throw new BackendServer.Fail(BackendServer.BAD_REQUEST, rules.path("notAppealable").asText());
            }
            if (body.path("reason").asText().isEmpty() || body.path("wechat").asText().isEmpty() || body.path("imgs").size() == 0) {
                throw new BackendServer.Fail(BackendServer.BAD_REQUEST, "reason, wechat and images are needed");
            }
            mark(o.put("state", "appealed"));
            o.set("appeal", body);
            return null;
        });
    }

    /** The order id names, seen by me (as its side "from"/"to", or either if side is null). */
    static ObjectNode order(Map<String, ObjectNode> orders, String id, String me, String side) throws BackendServer.Fail {
        ObjectNode o = orders.get(id);
        if (o == null || (side == null ? !me.equals(o.path("from").asText()) && !me.equals(o.path("to").asText())
                : !me.equals(o.path(side).asText()))) {
            throw new BackendServer.Fail(BackendServer.BAD_REQUEST, "no such giving");
        }
        return o;
    }

    /** Confirms a waiting order whose confirm window has run out; always true (for use in conditions). */
    static boolean expire(BackendServer s, ObjectNode o) {
        if ("wait".equals(o.path("state").asText()) && o.path("confirmBy").asLong() <= System.currentTimeMillis()) {
            settle(s, o);
        }
        return true;
    }

    static void settle(BackendServer s, ObjectNode o) {
        ObjectNode to = s.users.get(o.path("to").asText());
        BackendServer.credit(to, num(o, "amount"));
        mark(o.put("state", "confirmed"));
    }

    /** Keeps the ledger rows' transferStatus with the order's state. */
    static void mark(ObjectNode o) {
        ((ObjectNode) o.get("sentRow")).put("transferStatus", status(o, true));
        ((ObjectNode) o.get("receivedRow")).put("transferStatus", status(o, false));
    }

    /** The transferStatus the app reads: the sender's table (reason 2002) or the receiver's. */
    static int status(ObjectNode o, boolean sent) {
        switch (o.path("state").asText()) {
            case "wait":
                return 0;
            case "confirmed":
                return 1;
            case "canceled":
                return 2;
            default:
                return sent ? 2 : 3;
        }
    }

    static int quota(JsonNode user, JsonNode rules) {
        return user.has("noFeeQuota") ? user.path("noFeeQuota").asInt() : rules.path("noFeeQuota").asInt();
    }

    /** The fee on the part of amount above the no-fee quota. */
    static BigDecimal fee(JsonNode user, JsonNode rules, BigDecimal amount) {
        BigDecimal charged = amount.subtract(BigDecimal.valueOf(quota(user, rules))).max(BigDecimal.ZERO);
        return charged.multiply(num(rules, "feeRate")).setScale(2, RoundingMode.UP);
    }

    /** What user may still give today under config 100122's daily limit. */
    static BigDecimal dailyLeft(BackendServer s, Map<String, ObjectNode> orders, ObjectNode user) {
        BigDecimal left = new BigDecimal(s.seed.path("configs").path("100122").path(0).path("donateLimit").path("dailyLimit").asText());
        long dayStart = System.currentTimeMillis() / 86400000 * 86400000;
        for (ObjectNode o : orders.values()) {
            if (o.path("from").asText().equals(user.path("id").asText()) && o.path("time").asLong() >= dayStart
                    && "wait confirmed".contains(o.path("state").asText())) {
                left = left.subtract(num(o, "amount"));
            }
        }
        return left.max(BigDecimal.ZERO);
    }
}
