// The endpoints of the daily sign-in dialog and the reward video's machine check (the web pages,
// share poster and game channel use the config, task and game endpoints in BackendServer).
// Sign-in: the day grid from seed "sign" (power per day of a cycle), one sign a day, the streak
// going on from yesterday or starting anew, the power added to the user's; the reminder switch.
// Machine check: a user's reward videos started today; past seed "sign.freeVideos" of them the
// check asks for the slider.
package backend;

import static backend.BackendServer.LIMIT;
import static backend.BackendServer.obj;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigDecimal;
import java.time.LocalDate;

final class WebRoutes {

    private WebRoutes() {
    }

    static void register(BackendServer s) {
        JsonNode powers = s.seed.path("sign").path("powers");
        s.seed.path("sign").path("days").fields().forEachRemaining(d -> s.users.get(d.getKey()).put("signDays", d.getValue().asInt()));
        s.on("GET /biz/task/sign/getConfig", c -> {
            ObjectNode user = c.user();
            int streak = streak(user);
            int done = LocalDate.now().toString().equals(user.path("signDate").asText()) ? (streak - 1) % powers.size() + 1 : streak % powers.size();
            ArrayNode days = BackendServer.JSON.createArrayNode();
            for (int i = 0; i < powers.size(); i++) {
                days.add(obj("day", i + 1, "power", powers.get(i).asInt(), "signed", i < done));
            }
            return obj("needNotify", user.path("signNotify").asBoolean(), "signList", days);
        });
        s.on("POST /biz/task/sign", c -> {
            ObjectNode user = c.user();
            LocalDate today = LocalDate.now();
            if (today.toString().equals(user.path("signDate").asText())) {
                throw new BackendServer.Fail(LIMIT, s.seed.path("sign").path("twice").asText());
            }
            int days = streak(user) % powers.size() + 1;
            int power = powers.get(days - 1).asInt();
            user.put("signDays", days).put("signDate", today.toString());
            user.put("power", BackendServer.num(user, "power").add(BigDecimal.valueOf(power)));
            return obj("serialSignDays", days, "power", power);
        });
        s.on("POST /biz/task/notify/setting", c -> {
            boolean on = c.body().path("turnOn").asBoolean();
            c.user().put("signNotify", on);
            return on;
        });

        s.on("GET /common/machineChk/preChk/videoAdd", c -> videos(c.user()) < s.seed.path("sign").path("freeVideos").asInt());
        s.on("GET /common/machineChk/doTask/videoAdd", c -> {
            ObjectNode user = c.user();
            user.put("videosDay", LocalDate.now().toString()).put("videos", videos(user) + 1);
            return null;
        });
    }

    /** The days signed in a row up to yesterday or today: a seeded streak without a date goes on from yesterday. */
    private static int streak(ObjectNode user) {
        String last = user.path("signDate").asText(null);
        LocalDate today = LocalDate.now();
        boolean going = last == null || last.equals(today.toString()) || last.equals(today.minusDays(1).toString());
        return going ? user.path("signDays").asInt() : 0;
    }

    private static int videos(ObjectNode user) {
        return LocalDate.now().toString().equals(user.path("videosDay").asText()) ? user.path("videos").asInt() : 0;
    }
}
