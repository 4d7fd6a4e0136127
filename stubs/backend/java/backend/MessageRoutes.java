// The message screens' endpoints: the notices feed (reading a page marks it read), the chat groups
// of the seed's "groups" (name, members, owner, muting, which the IM service is told of as the real
// server does) and the WeChat id a user leaves.
package backend;

import static backend.BackendServer.BAD_REQUEST;
import static backend.BackendServer.JSON;
import static backend.BackendServer.obj;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.tencent.imsdk.TIMManager;

import java.util.ArrayList;
import java.util.List;

final class MessageRoutes {

    static final int PAGE = 10;

    private MessageRoutes() {
    }

    static void register(BackendServer s) {
        for (JsonNode group : s.seed.path("groups")) {
            TIMManager.getInstance().setGroupName(group.path("id").asText(), group.path("name").asText());
        }
        s.on("GET /message/msg/getMsgList/*", c -> {
            String id = c.user().path("id").asText();
            List<ObjectNode> mine = new ArrayList<>();
            for (JsonNode m : s.seed.path("messages")) {
                if (m.path("msgType").asText().equals(c.arg(0)) && (!m.has("userId") || m.path("userId").asText().equals(id))) {
                    mine.add((ObjectNode) m);
                }
            }
            mine.sort((a, b) -> Long.compare(b.path("publishTime").asLong(), a.path("publishTime").asLong()));
            // id is the cursor: up asks for the newer ones before it, else the older ones after it
            int at = -1;
            for (int i = 0; i < mine.size() && c.query("id") != null; i++) {
                at = mine.get(i).path("id").asText().equals(c.query("id")) ? i : at;
            }
            boolean up = Boolean.parseBoolean(c.query("up"));
            List<ObjectNode> page = at < 0 ? mine.subList(0, Math.min(PAGE, mine.size()))
                    : up ? mine.subList(Math.max(0, at - PAGE), at) : mine.subList(at + 1, Math.min(at + 1 + PAGE, mine.size()));
            ArrayNode list = JSON.createArrayNode();
            for (ObjectNode m : page) {
                list.add(m.deepCopy().without("read"));
                m.put("read", true);
            }
            return list;
        });
        s.on("GET /message/im/getGroupAllMember/*", c -> {
            ObjectNode members = JSON.createObjectNode();
            for (JsonNode member : member(s, c.arg(0), c.user().path("id").asText()).path("members")) {
                ObjectNode user = s.users.get(member.asText());
                members.set(member.asText(), obj("nickName", user.path("nickName").asText(), "avatar", user.path("avatar").asText()));
            }
            return members;
        });
        s.on("GET /message/memberGroup/checkGroupOwner/*", c ->
                member(s, c.arg(0), c.user().path("id").asText()).path("owner").asText().equals(c.user().path("id").asText()));
        s.on("GET /message/memberGroup/getAccInfoInGrp/*/*", c -> {
            ObjectNode group = member(s, c.arg(0), c.user().path("id").asText());
            member(s, c.arg(0), c.arg(1));
            ObjectNode user = s.users.get(c.arg(1));
            boolean shutup = false;
            for (JsonNode muted : group.path("muted")) {
                shutup |= muted.asText().equals(c.arg(1));
            }
            return obj("nickName", user.path("nickName").asText(), "avatar", user.path("avatar").asText(), "shutup", shutup);
        });
        s.on("POST /message/memberGroup/shutup/*/*", c -> {
            ObjectNode group = member(s, c.arg(0), c.user().path("id").asText());
            if (!group.path("owner").asText().equals(c.user().path("id").asText()) || c.arg(1).equals(group.path("owner").asText())) {
                throw new BackendServer.Fail(BAD_REQUEST, "only the owner mutes members");
            }
            member(s, c.arg(0), c.arg(1));
            boolean shutup = Boolean.parseBoolean(c.query("shutup"));
            ArrayNode muted = muted(group);
            for (int i = muted.size() - 1; i >= 0; i--) {
                if (muted.get(i).asText().equals(c.arg(1))) {
                    muted.remove(i);
                }
            }
            if (shutup) {
                muted.add(c.arg(1));
            }
            TIMManager.getInstance().setMuted(c.arg(0), c.arg(1), shutup);
            return null;
        });
        s.on("GET /account/ext/value/wx", c -> c.user().path("wxAccount").textValue());
        s.on("POST /account/ext/update", c -> {
            JsonNode body = c.body();
            if (!"wx".equals(body.path("key").asText()) || body.path("value").asText("").isEmpty()) {
                throw new BackendServer.Fail(BAD_REQUEST, "no WeChat id");
            }
            c.user().put("wxAccount", body.path("value").asText());
            return null;
        });
    }

    /** The group, if user is one of its members. */
    static ObjectNode member(BackendServer s, String groupId, String user) throws BackendServer.Fail {
        for (JsonNode group : s.seed.path("groups")) {
            if (group.path("id").asText().equals(groupId)) {
                for (JsonNode member : group.path("members")) {
                    if (member.asText().equals(user)) {
                        return (ObjectNode) group;
                    }
                }
            }
        }
        throw new BackendServer.Fail(BAD_REQUEST, "not in this group");
    }

    static ArrayNode muted(ObjectNode group) {
        return group.has("muted") ? (ArrayNode) group.get("muted") : group.putArray("muted");
    }
}
