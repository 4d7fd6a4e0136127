// The wallet's endpoints of the backend replacement: wallet summary with the capital flow in pages,
// the withdraw amounts and Alipay account, withdrawing (lowers the balance, adds a flow row, spends
// the novice amount) and the real-name binding that goes with a first withdrawal (certifies the user).
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigDecimal;

final class WalletRoutes {

    static final int WITHDRAW_REFUSED = 9005;

    static void register(BackendServer s) {
        JsonNode wallet = s.seed.path("wallet");
        ObjectNode flows = wallet.path("flows").deepCopy();
        // the seed's rows numbered newest first; a withdrawal adds the next number on top
        int[] next = {0};
        flows.fields().forEachRemaining(e -> {
            for (int i = e.getValue().size() - 1; i >= 0; i--) {
                ((ObjectNode) e.getValue().get(i)).put("id", "f" + ++next[0]);
            }
        });
        wallet.path("accounts").fields().forEachRemaining(e -> {
            if (s.users.containsKey(e.getKey())) {
                s.users.get(e.getKey()).put("alipayAccount", e.getValue().asText());
            }
        });

        s.on("GET /biz/fund/flow/feed", c -> {
            ObjectNode user = c.user();
            ArrayNode rows = flows.withArray(user.path("id").asText());
            int from = 0;
            int to = rows.size();
            for (int i = 0; c.query("id") != null && i < rows.size(); i++) {
                if (rows.get(i).path("id").asText().equals(c.query("id"))) {
                    from = "true".equals(c.query("up")) ? 0 : i + 1;
                    to = "true".equals(c.query("up")) ? i : rows.size();
                }
            }
            ArrayNode page = BackendServer.JSON.createArrayNode();
            for (int i = from; i < Math.min(to, from + Integer.parseInt(c.query("pageSize"))); i++) {
                page.add(rows.get(i));
            }
            return BackendServer.obj("balance", BackendServer.text(BackendServer.num(user, "fundBalance")),
                    "totalBonusAmt", BackendServer.text(BackendServer.num(user, "totalBonus")),
                    "tips", wallet.path("tips").asText(), "page", page);
        });
        s.on("POST /biz/fund/withdraw/list", c -> {
            ObjectNode user = c.user();
            ArrayNode items = BackendServer.JSON.createArrayNode();
            for (JsonNode item : wallet.path("items")) {
                if (!item.path("novice").asBoolean() || !user.path("noviceUsed").asBoolean()) {
                    items.add(item);
                }
            }
            return BackendServer.obj("balance", BackendServer.num(user, "fundBalance"), "list", items);
        });
        s.on("GET /account/account/getAliAcc", c -> c.user().path("alipayAccount").textValue());
        s.on("POST /biz/fund/withdraw", c -> {
            ObjectNode user = c.user();
            JsonNode body = c.body();
            JsonNode item = null;
            for (JsonNode i : wallet.path("items")) {
                item = i.path("id").asText().equals(body.path("withdrawId").asText()) ? i : item;
            }
            String name = body.path("realName").asText("");
            String account = body.path("aliAccount").asText("");
            if (!"alipay".equals(c.query("withdrawType")) || item == null) {
                throw new BackendServer.Fail(BackendServer.BAD_REQUEST, "no such withdrawal",
                        BackendServer.obj("title", "Withdrawal failed", "content", "This amount can't be withdrawn."));
            }
            if (!user.hasNonNull("alipayAccount") && (name.isEmpty() || account.isEmpty())) {
                throw new BackendServer.Fail(BackendServer.BAD_REQUEST, "no Alipay account",
                        BackendServer.obj("title", "Withdrawal failed", "content", "Bind an Alipay account under your real name first."));
            }
            BigDecimal amount = BackendServer.num(item, "amount");
            boolean novice = item.path("novice").asBoolean();
            if (amount.compareTo(BackendServer.num(user, "fundBalance")) > 0 || novice && user.path("noviceUsed").asBoolean()) {
                throw new BackendServer.Fail(WITHDRAW_REFUSED, "withdrawal refused", BackendServer.obj("title", "Withdrawal refused",
                        "content", novice ? "The new user amount can be withdrawn once." : "Your balance is too low for this amount."));
            }
            if (!name.isEmpty() && !account.isEmpty()) {
                user.put("realName", name).put("alipayAccount", account).put("cerStatus", true);
            }
            user.put("fundBalance", BackendServer.num(user, "fundBalance").subtract(amount));
            user.put("noviceUsed", user.path("noviceUsed").asBoolean() || novice);
            flows.withArray(user.path("id").asText()).insert(0, BackendServer.obj("id", "f" + ++next[0],
                    "reasonMsg", "Withdrawal to Alipay", "amount", "-" + BackendServer.text(amount), "createTime", System.currentTimeMillis()));
            return BackendServer.obj("title", "Withdrawal submitted", "content",
                    BackendServer.text(amount) + " yuan will reach " + user.path("alipayAccount").asText() + " within 1-3 working days.");
        });
    }
}
