// The bonus area's endpoints on the backend replacement: rankings, machines and their exchange (and
// the H5 exchange pages' machine info), the dividend element and its deduction, the beans, candy
// and help-bonus ledgers. State is the seed's "bonus" key (machine catalogue, ledgers by user id,
// dividend records), changed in memory.
package backend;

import static backend.BackendServer.JSON;
import static backend.BackendServer.num;
import static backend.BackendServer.obj;
import static backend.BackendServer.text;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers the bonus screens' routes on a BackendServer, and each of them reads or changes the
 * seed's "bonus" object in place. The rankings sort all users by total power, or only users with a
 * positive foreverBonus by that amount, and cut the page at pageIndex times pageSize. A machine
 * exchange first collects every unmet condition: status not "1", too little candy, too little
 * total power, or the parallelNum limit reached. If any is unmet it fails with CONDITION_UNMET and
 * lists them; otherwise it takes the candy, adds the machine's baseSpeed, records the machine on
 * the user and logs the candy ledger entry. cfmDeduction acts on the dividend id that the last
 * preDeduction stored under "deducting", so preDeduction must be called first. Ledgers keep the
 * newest entry first, and page() returns the entries after the entry id the request names, or
 * before it when up=true.
 */
final class BonusRoutes {

    static final int CONDITION_UNMET = 9530;
    static final long DAY = 24L * 3600 * 1000;

    static void register(BackendServer s) {
        ObjectNode bonus = ((ObjectNode) s.seed).with("bonus");

        s.on("GET /biz/bonus/rank", c -> {
            boolean forever = "foreverBonus".equals(c.query("type"));
            List<ObjectNode> all = new ArrayList<>(s.users.values());
            all.removeIf(u -> forever && num(u, "foreverBonus").signum() <= 0);
            all.sort((a, b) -> forever ? num(b, "foreverBonus").compareTo(num(a, "foreverBonus"))
                    : s.totalPower(b).compareTo(s.totalPower(a)));
            int size = Integer.parseInt(c.query("pageSize"));
            int from = Math.min(all.size(), Integer.parseInt(c.query("pageIndex")) * size);
            ArrayNode rows = JSON.createArrayNode();
            for (int i = from; i < Math.min(all.size(), from + size); i++) {
                ObjectNode u = all.get(i);
                rows.add(obj("id", u.path("id").asText(), "num", String.valueOf(i + 1), "nickName", u.path("nickName").asText(),
                        "avatar", u.path("avatar").asText(), "totalPower", text(s.totalPower(u)),
                        "bonusAmount", text(num(u, forever ? "foreverBonus" : "totalBonus"))));
            }
            return rows;
        });

        s.on("GET /biz/machine/list/*", c -> {
            ObjectNode user = c.user();
            ArrayNode rows = JSON.createArrayNode();
            int owned = 0;
            for (JsonNode m : bonus.path("machines")) {
                if (m.path("type").asText().equals(c.arg(0)) && m.path("machineType").asText().equals(c.query("machineType"))) {
                    int n = owned(user, m);
                    owned += n;
                    ObjectNode row = ((ObjectNode) m.deepCopy()).put("machineNum", n);
                    row.put("machineType", m.path("machineType").asInt()).put("type", m.path("type").asInt());
                    row.set("conditions", obj("needPower", m.path("needPower").asInt(), "needCandy", m.path("needCandy").asInt()));
                    String record = dividendOf(bonus, user, m.path("id").asText());
                    if (record != null) {
                        row.put("machineRecordId", record);
                    }
                    rows.add(row);
                }
            }
            return obj("count", owned, "baseSpeed", text(num(user, "baseSpeed")), "data", rows);
        });

        s.on("GET /biz/machine/checkExchangeCondition//*", c -> {
            ObjectNode user = c.user();
            JsonNode m = machine(bonus, c.arg(0));
            List<String> unmet = unmet(s, user, m);
            ObjectNode candy = obj(String.format("消耗糖果 %s", m.path("needCandy").asText()), num(user, "candy").compareTo(num(m, "needCandy")) >= 0);
            ObjectNode power = obj(String.format("总算力不低于 %s", m.path("needPower").asText()), s.totalPower(user).compareTo(num(m, "needPower")) >= 0);
            ObjectNode limit = obj(String.format("持有不超过 %s 台", m.path("parallelNum").asText()), owned(user, m) < m.path("parallelNum").asInt());
            return obj("machineName", m.path("name").asText(), "validTime", "有效期 " + m.path("expireDay").asText() + " 天",
                    "bonusMsg", "预计收益 %s 糖果", "bonusAmount", m.path("totalReward").asText(), "allPass", unmet.isEmpty(),
                    "tips", String.join("; ", unmet), "checkList", List.of(candy, power, limit));
        });
        // the machine info of the H5 exchange pages (basicMachine, permatMachine): the catalogue machine the seed's "preCheck" names
        s.on("POST /biz/*/preCheck", c -> {
            ObjectNode user = c.user();
            JsonNode m = machine(bonus, bonus.path("preCheck").path(c.arg(0)).asText());
            ObjectNode candy = obj("type", "candy", "candy", m.path("needCandy").asText(), "txt", String.format("消耗糖果 %s", m.path("needCandy").asText()),
                    "capable", num(user, "candy").compareTo(num(m, "needCandy")) >= 0);
            ObjectNode power = obj("type", "power", "power", m.path("needPower").asInt(), "txt", String.format("总算力不低于 %s", m.path("needPower").asText()),
                    "capable", s.totalPower(user).compareTo(num(m, "needPower")) >= 0);
            return obj("machName", m.path("name").asText(), "ruleTxt", "有效期 " + m.path("expireDay").asText() + " 天，预计收益 " + m.path("totalReward").asText() + " 糖果",
                    "totalTimes", m.path("parallelNum").asInt(), "leftTimes", Math.max(0, m.path("parallelNum").asInt() - owned(user, m)), "cost", List.of(candy, power));
        });

        s.on("POST /biz/machine/exchange", c -> {
            ObjectNode user = c.user();
            JsonNode m = machine(bonus, c.body().path("machineId").asText());
            List<String> unmet = unmet(s, user, m);
            if (!unmet.isEmpty()) {
                throw new BackendServer.Fail(CONDITION_UNMET, String.join("; ", unmet));
            }
            long now = System.currentTimeMillis();
            long end = now + m.path("expireDay").asLong() * DAY;
            user.put("candy", num(user, "candy").subtract(num(m, "needCandy")));
            user.put("baseSpeed", num(user, "baseSpeed").add(new BigDecimal(m.path("baseSpeed").asText()))); // the catalogue gives speeds as text
            user.withArray("machines").add(obj("id", "r" + now, "machineId", m.path("id").asText(), "type", m.path("type").asInt(),
                    "name", m.path("name").asText(), "startTime", now, "endTime", end));
            log(bonus, user, "candy", obj("reasonMsg", "兑换" + m.path("name").asText(), "reason", 3001,
                    "candy", "-" + m.path("needCandy").asText()));
            return obj("baseSpeed", text(num(user, "baseSpeed")), "startTime", now, "endTime", end);
        });

        s.on("GET /biz/candyMachine2/machDetail/*", c -> {
            ObjectNode d = dividend(bonus, c.user(), c.arg(0));
            ArrayNode conditions = JSON.createArrayNode();
            for (JsonNode t : d.path("conditions")) {
                conditions.add(obj("txt", t.path("txt").asText(), "capable", s.totalPower(c.user()).compareTo(num(t, "needPower")) >= 0));
            }
            return obj("amt", obj("hasBonusAmount", d.path("hasBonusAmount").asText(), "miningFriendNum", d.path("miningFriendNum").asText(),
                    "needCandy", d.path("needCandy").asText()), "conditions", conditions, "appendix", d.path("appendix"),
                    "powerDeduPsnRate", d.path("deductRate").asText(), "powerDudNum", d.path("deduNum").asText());
        });
        s.on("GET /biz/candyMachine2/preDeduction/*", c -> {
            ObjectNode d = dividend(bonus, c.user(), c.arg(0));
            bonus.put("deducting", c.arg(0));
            return obj("appendix", d.path("rule").asText(), "deduNum", d.path("deduNum").asInt(), "deductRate", d.path("deductRate").asInt(),
                    "dftPsnNum", 1, "leftPsnNum", d.path("leftPsnNum").asInt(), "ruleTxt", d.path("rule").asText());
        });
        s.on("GET /biz/candyMachine2/cfmDeduction", c -> {
            // the deduction the last preDeduction asked about
            ObjectNode user = c.user();
            ObjectNode d = dividend(bonus, user, bonus.path("deducting").asText());
            int people = Integer.parseInt(c.query("dedPsnNum"));
            BigDecimal power = BigDecimal.valueOf((long) people * d.path("deductRate").asInt());
            if (people < 1 || people > d.path("leftPsnNum").asInt() || num(user, "power").compareTo(power) < 0) {
                throw new BackendServer.Fail(CONDITION_UNMET, "deduction out of range");
            }
            user.put("power", num(user, "power").subtract(power));
            d.put("leftPsnNum", d.path("leftPsnNum").asInt() - people).put("deduNum", d.path("deduNum").asInt() + people);
            d.put("miningFriendNum", d.path("miningFriendNum").asInt() + people);
            log(bonus, user, "power", obj("reasonMsg", "分红抵扣", "amount", "-" + text(power)));
            return "ok";
        });

        s.on("GET /biz/power/detail/feed", c -> {
            ObjectNode user = c.user();
            return obj("totalAmount", text(num(user, "power")), "tips", bonus.path("tips").path("power").asText(),
                    "page", page(ledger(bonus, user, "power"), c));
        });
        s.on("GET /biz/candy/detailPage", c -> {
            ObjectNode user = c.user();
            return obj("address", user.path("address").asText("TP" + user.path("id").asText()), "balance", text(num(user, "candy")),
                    "totalAmount", text(num(user, "candy")), "transferLimit", bonus.path("transferLimit").asText(),
                    "tips", bonus.path("tips").path("candy").asText(), "page", page(ledger(bonus, user, "candy"), c));
        });
        s.on("GET /biz/candy/candyIndex", c -> {
            ObjectNode user = c.user();
            return obj("baseSpeed", text(num(user, "baseSpeed")), "addSpeed", text(num(user, "addSpeed")),
                    "totalSpeed", text(num(user, "baseSpeed").add(num(user, "addSpeed"))), "personalPower", text(num(user, "power")),
                    "needPower", bonus.path("needPower").asText(), "todayCandy", text(num(user, "todayCandy")),
                    "taskCompleteRatio", text(s.taskRatio(user)), "candyTips", bonus.path("tips").path("candy").asText());
        });
        s.on("GET /biz/machine/bonus/helpBonusRecord", c -> {
            ObjectNode user = c.user();
            ArrayNode rows = JSON.createArrayNode();
            BigDecimal total = BigDecimal.ZERO;
            List<String> friends = new ArrayList<>();
            for (JsonNode h : ledger(bonus, user, "help")) {
                ObjectNode friend = s.users.get(h.path("friendId").asText());
                total = total.add(new BigDecimal(h.path("amount").asText()));
                friends.remove(h.path("friendId").asText());
                friends.add(h.path("friendId").asText());
                rows.add(obj("id", h.path("id").asText(), "bonusMsg", h.path("msg").asText(), "bonusAmount", h.path("amount").asText(),
                        "nickName", friend == null ? "" : friend.path("nickName").asText(), "avatar", friend == null ? "" : friend.path("avatar").asText()));
            }
            return obj("bonusTotal", text(total), "addBonusTimes", rows.size() == 0 ? "" : "Friends helped your bonus " + rows.size() + " times", "friendNum", String.valueOf(friends.size()),
                    "feed", page(rows, c));
        });
    }

    static JsonNode machine(ObjectNode bonus, String id) throws BackendServer.Fail {
        for (JsonNode m : bonus.path("machines")) {
            if (m.path("id").asText().equals(id)) {
                return m;
            }
        }
        throw new BackendServer.Fail(BackendServer.BAD_REQUEST, "no such machine " + id);
    }

    static int owned(ObjectNode user, JsonNode m) {
        int n = 0;
        for (JsonNode r : user.path("machines")) {
            n += r.has("machineId") ? (r.path("machineId").equals(m.path("id")) ? 1 : 0) : (r.path("name").equals(m.path("name")) ? 1 : 0);
        }
        return n;
    }

    static List<String> unmet(BackendServer s, ObjectNode user, JsonNode m) {
        List<String> unmet = new ArrayList<>();
        if (!"1".equals(m.path("status").asText())) {
            unmet.add("not open");
        }
        if (num(user, "candy").compareTo(num(m, "needCandy")) < 0) {
            unmet.add("not enough candy");
        }
        if (s.totalPower(user).compareTo(num(m, "needPower")) < 0) {
            unmet.add("not enough power");
        }
        if (owned(user, m) >= m.path("parallelNum").asInt()) {
            unmet.add("limit reached");
        }
        return unmet;
    }

    static String dividendOf(ObjectNode bonus, ObjectNode user, String machineId) {
        for (JsonNode d : bonus.path("dividends")) {
            if (d.path("userId").asText().equals(user.path("id").asText()) && d.path("machineId").asText().equals(machineId)) {
                return d.path("id").asText();
            }
        }
        return null;
    }

    static ObjectNode dividend(ObjectNode bonus, ObjectNode user, String id) throws BackendServer.Fail {
        for (JsonNode d : bonus.path("dividends")) {
            if (d.path("id").asText().equals(id) && d.path("userId").asText().equals(user.path("id").asText())) {
                return (ObjectNode) d;
            }
        }
        throw new BackendServer.Fail(BackendServer.BAD_REQUEST, "no such dividend machine " + id);
    }

    /** A user's ledger of a kind (power, candy, help), newest first. */
    static ArrayNode ledger(ObjectNode bonus, ObjectNode user, String kind) {
        return bonus.with("ledgers").with(user.path("id").asText()).withArray(kind);
    }

    static void log(ObjectNode bonus, ObjectNode user, String kind, ObjectNode entry) {
        ArrayNode ledger = ledger(bonus, user, kind);
        entry.put("id", kind + System.nanoTime()).put("createTime", System.currentTimeMillis());
        ledger.insert(0, entry);
    }

    /** The entries after the one named id (or, with up=true, before it), pageSize of them; from the top without id. */
    static ArrayNode page(ArrayNode list, BackendServer.Call c) {
        int size = Integer.parseInt(c.query("pageSize"));
        int at = -1;
        for (int i = 0; c.query("id") != null && i < list.size(); i++) {
            at = list.get(i).path("id").asText().equals(c.query("id")) ? i : at;
        }
        boolean up = "true".equals(c.query("up"));
        int from = at < 0 ? 0 : up ? Math.max(0, at - size) : at + 1;
        int to = at >= 0 && up ? at : Math.min(list.size(), from + size);
        ArrayNode page = JSON.createArrayNode();
        for (int i = from; i < to; i++) {
            page.add(list.get(i));
        }
        return page;
    }
}
