// The login area's endpoints beyond BackendServer's SMS login: the steps a login can still ask for
// (9823 an invitation code for a phone new to the server, 9825 a WeChat binding for accounts that
// require one, 9820 a phone for a WeChat account bound to none), WeChat login (the replacement also
// plays WeChat's server: an auth code names the WeChat account that gave it), binding a phone to a
// WeChat account, and entering an invitation code. Extra users come from the seed's "login" key.
package backend;

import static backend.BackendServer.BAD_REQUEST;
import static backend.BackendServer.TOKEN_INVALID;
import static backend.BackendServer.WRONG_CODE;
import static backend.BackendServer.obj;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class LoginRoutes {

    static final int BIND_PHONE = 9820;
    static final int INVITATION = 9823;
    static final int BIND_WECHAT = 9825;

    private LoginRoutes() {
    }

    static void register(BackendServer s) {
        for (JsonNode user : s.seed.path("login").path("users")) {
            s.users.put(user.path("id").asText(), ((ObjectNode) user).deepCopy());
        }
        // auth of a login that still waits for a step -> the user's id
        Map<String, String> pending = new HashMap<>();
        BackendServer.Route sms = s.routes.get("POST /account/account/login");
        s.on("POST /account/account/login", c -> {
            String mobile = c.body().path("mobile").asText();
            boolean known = s.users.values().stream().anyMatch(u -> mobile.equals(u.path("mobilePhone").asText()));
            JsonNode login = (JsonNode) sms.answer(c);
            ObjectNode user = s.users.get(login.path("account").path("id").asText());
            if (!known) {
                user.put("needsInvitation", true);
            }
            return session(s, pending, user, login.path("auth").asText());
        });
        s.on("POST /account/platform/login", c -> {
            String account = c.body().path("code").asText();
            if (!"wechat".equals(c.query("loginType")) || account.isEmpty()) {
                throw new BackendServer.Fail(BAD_REQUEST, "bad WeChat login");
            }
            ObjectNode bound = byWechat(s, account);
            String auth = c.request().getHeader("Authorization");
            if (auth == null) {
                if (bound == null) {
                    return step(BIND_PHONE, "bind a phone to this WeChat", obj("wxCode", account));
                }
                return session(s, pending, bound, UUID.randomUUID().toString());
            }
            ObjectNode user = s.users.get(pending.get(auth));
            if (user == null) {
                throw new BackendServer.Fail(TOKEN_INVALID, "please log in again");
            }
            if (bound != null && bound != user) {
                throw new BackendServer.Fail(BAD_REQUEST, "this WeChat is bound to another account");
            }
            user.put("wxOpenId", account);
            return session(s, pending, user, auth);
        });
        s.on("POST /account/account/bindMobile", c -> {
            String mobile = c.body().path("mobile").asText();
            String code = c.body().path("code").asText();
            String account = c.body().path("wxCode").asText();
            if (code.isEmpty() || !code.equals(s.codes.get(mobile))) {
                throw new BackendServer.Fail(WRONG_CODE, "wrong verification code");
            }
            if (account.isEmpty() || byWechat(s, account) != null) {
                throw new BackendServer.Fail(BAD_REQUEST, "this WeChat cannot be bound");
            }
            s.codes.remove(mobile);
            int before = s.users.size();
            ObjectNode user = s.byPhone(mobile);
            if (s.users.size() > before) {
                user.put("needsInvitation", true);
            }
            user.put("wxOpenId", account);
            return session(s, pending, user, UUID.randomUUID().toString());
        });
        s.on("GET /account/account/tker", c -> {
            ObjectNode user = s.users.get(pending.get(c.request().getHeader("Authorization")));
            if (user == null) {
                throw new BackendServer.Fail(TOKEN_INVALID, "please log in again");
            }
            String code = c.query("invitationCode");
            ObjectNode inviter = s.users.values().stream()
                    .filter(u -> u != user && u.path("invitationCode").asText().equalsIgnoreCase(code))
                    .findFirst().orElseThrow(() -> new BackendServer.Fail(BAD_REQUEST, "no such invitation code"));
            inviter.withArray("friends").add(user.path("id").asText());
            user.put("inviter", inviter.path("id").asText());
            user.remove("needsInvitation");
            return session(s, pending, user, c.request().getHeader("Authorization"));
        });
    }

    /** A token for user under auth, or first the step the server still asks for (auth then waits). */
    private static Object session(BackendServer s, Map<String, String> pending, ObjectNode user, String auth) {
        String id = user.path("id").asText();
        s.tokens.remove(auth);
        pending.put(auth, id);
        if (user.path("needsInvitation").asBoolean()) {
            return step(INVITATION, "please enter an invitation code", obj("auth", auth));
        }
        if (user.path("wechatRequired").asBoolean() && !user.has("wxOpenId")) {
            return step(BIND_WECHAT, "please bind WeChat", obj("auth", auth));
        }
        pending.remove(auth);
        s.tokens.put(auth, id);
        return obj("auth", auth, "account", BackendServer.account(user));
    }

    private static Object step(int code, String message, ObjectNode data) {
        return BackendServer.json(200, BackendServer.envelope(code, message, data));
    }

    private static ObjectNode byWechat(BackendServer s, String account) {
        for (ObjectNode user : s.users.values()) {
            if (account.equals(user.path("wxOpenId").asText())) {
                return user;
            }
        }
        return null;
    }
}
