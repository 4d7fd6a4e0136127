// The settings and profile screens' endpoints: SMS codes to the logged-in user's own phone, the
// exchange password, logout, account deletion, avatar upload (images stored and served back), the
// profile's basic fields and unbinding an account from its devices.
package backend;

import static backend.BackendServer.BAD_REQUEST;
import static backend.BackendServer.LIMIT;
import static backend.BackendServer.WRONG_CODE;
import static backend.BackendServer.obj;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.ByteString;

final class SettingRoutes {

    private SettingRoutes() {
    }

    static void register(BackendServer s) {
        Map<String, byte[]> images = new HashMap<>();
        s.on("GET /account/sms/sms/captcha/*", c -> {
            s.codes.put(c.user().path("mobilePhone").asText(), String.format("%06d", s.random.nextInt(1000000)));
            return null;
        });
        s.on("POST /account/account/forgetPwd", c -> {
            ObjectNode user = c.user();
            useCode(s, user.path("mobilePhone").asText(), c.body().path("code").asText());
            String password = c.body().path("password").asText("");
            if (password.isEmpty()) {
                throw new BackendServer.Fail(BAD_REQUEST, "empty password");
            }
            user.put("exchangePwd", password).put("hasExchangePwd", true);
            return null;
        });
        s.on("POST /account/account/logout", c -> {
            c.user();
            s.tokens.remove(c.request().getHeader("Authorization"));
            return null;
        });
        s.on("POST /account/account/cancellation", c -> {
            ObjectNode user = c.user();
            String mobile = c.body().path("mobile").asText();
            if (!mobile.equals(user.path("mobilePhone").asText())) {
                throw new BackendServer.Fail(BAD_REQUEST, "not this account's phone");
            }
            useCode(s, mobile, c.body().path("code").asText());
            String id = user.path("id").asText();
            s.users.remove(id);
            s.tokens.values().removeIf(id::equals);
            return null;
        });
        s.on("POST /common/anonymous/oss/upload", c -> {
            byte[] image = part(c.request(), "media");
            if (image == null || image.length == 0) {
                throw new BackendServer.Fail(BAD_REQUEST, "no image");
            }
            String name = UUID.randomUUID() + ".jpg";
            images.put(name, image);
            return obj("thumbnail", "http://" + BackendServer.HOST + "/common/anonymous/oss/file/" + name);
        });
        s.on("GET /common/anonymous/oss/file/*", c -> {
            byte[] image = images.get(c.arg(0));
            return image == null ? new MockResponse().setResponseCode(404)
                    : new MockResponse().setHeader("Content-Type", "image/jpeg").setBody(new Buffer().write(image));
        });
        s.on("POST /account/account/updateBasic", c -> {
            ObjectNode user = c.user();
            JsonNode body = c.body();
            for (String field : new String[]{"nickName", "avatar"}) {
                if (body.hasNonNull(field) && body.path(field).asText().trim().isEmpty()) {
                    throw new BackendServer.Fail(BAD_REQUEST, field + " is empty");
                }
            }
            for (String field : new String[]{"nickName", "avatar"}) {
                if (body.hasNonNull(field)) {
                    user.put(field, body.path(field).asText());
                }
            }
            return null;
        });
        // the account's devices are let go: its sessions end, up to config 100123's limit of times
        s.on("POST /account/device/unbind", c -> {
            String mobile = c.body().path("mobile").asText();
            ObjectNode user = null;
            for (ObjectNode u : s.users.values()) {
                user = mobile.equals(u.path("mobilePhone").asText()) ? u : user;
            }
            if (user == null) {
                throw new BackendServer.Fail(BAD_REQUEST, "no account with this phone");
            }
            useCode(s, mobile, c.body().path("code").asText());
            int limit = s.seed.path("configs").path("100123").path(0).path("deviceBindTimesLimit").asInt();
            if (user.path("unbindTimes").asInt() >= limit) {
                throw new BackendServer.Fail(LIMIT, "no more device unbinds for this account");
            }
            user.put("unbindTimes", user.path("unbindTimes").asInt() + 1);
            String id = user.path("id").asText();
            s.tokens.values().removeIf(id::equals);
            return null;
        });
    }

    /** Takes the code last sent to phone, if it is the one given. */
    private static void useCode(BackendServer s, String phone, String code) throws BackendServer.Fail {
        if (code.isEmpty() || !code.equals(s.codes.get(phone))) {
            throw new BackendServer.Fail(WRONG_CODE, "wrong verification code");
        }
        s.codes.remove(phone);
    }

    /** The content of the multipart form field name, or null. */
    private static byte[] part(RecordedRequest request, String name) throws IOException {
        String type = request.getHeader("Content-Type");
        if (type == null || !type.contains("boundary=")) {
            return null;
        }
        ByteString boundary = ByteString.encodeUtf8("\r\n--" + type.substring(type.indexOf("boundary=") + 9));
        Buffer body = new Buffer().writeUtf8("\r\n").write(request.getBody().clone().readByteString());
        ByteString field = ByteString.encodeUtf8("name=\"" + name + "\"");
        ByteString blank = ByteString.encodeUtf8("\r\n\r\n");
        long at = body.indexOf(field);
        if (at < 0) {
            return null;
        }
        long start = body.indexOf(blank, at) + 4;
        long end = body.indexOf(boundary, start);
        body.skip(start);
        return end < start ? null : body.readByteArray(end - start);
    }
}
