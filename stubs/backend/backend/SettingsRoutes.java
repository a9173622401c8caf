package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Privacy consent (KVKK) and the notifications inbox. The KVKK text comes in the language the
 * request names, with the consent the signed-in user last saved. The inbox stands in for
 * OneSignal's "view notifications" call, which the app makes to an absolute address that reaches
 * this server under external/: the app's notifications of the kind asked for, newest first, a page
 * of limit from offset, with their total.
 */
final class SettingsRoutes {
    private final Backend backend;
    /** The KVKK consent per account id; a user who never saved one has not given it. */
    private final Map<Integer, Boolean> consents = new HashMap<>();

    SettingsRoutes(Backend backend) {
        this.backend = backend;
    }

    void register() {
        backend.route("GET", "data/privacy", this::kvkk);
        backend.route("GET", "data/privacy/update", this::updateKvkk);
        backend.route("GET", "notifications", this::notifications);
    }

    private JsonObject kvkk(Backend.Call call) {
        JsonObject texts = backend.data.getAsJsonObject("kvkk");
        String language = call.header("language");
        JsonObject text = texts.getAsJsonObject(language != null && texts.has(language) ? language : "tr");
        JsonObject user = backend.user(call);
        JsonObject reply = Backend.ok();
        reply.addProperty("text", text.get("text").getAsString());
        reply.addProperty("buttonText", text.get("buttonText").getAsString());
        reply.addProperty("isAllow", user != null && consents.getOrDefault(user.get("AccountID").getAsInt(), false));
        return reply;
    }

    private JsonObject updateKvkk(Backend.Call call) {
        JsonObject user = backend.user(call);
        if (user == null) {
            return Backend.error("Please log in to save your consent.");
        }
        consents.put(user.get("AccountID").getAsInt(), Boolean.parseBoolean(call.query("isAllow")));
        return Backend.ok();
    }

    private JsonObject notifications(Backend.Call call) {
        // Only the app_id is checked in this stub, unlike OneSignal's own call, which also needs
        // the app's REST API key in the Authorization header.
        if (!backend.data.get("oneSignalAppId").getAsString().equals(call.query("app_id"))) {
            return Backend.error("app_id not found");
        }
        int kind = call.queryInt("kind", -1);
        List<JsonObject> matching = new ArrayList<>();
        for (JsonElement element : backend.seed("notifications")) {
            JsonObject notification = element.getAsJsonObject();
            if (kind < 0 || notification.get("kind").getAsInt() == kind) {
                if (notification.has("globalImage")) {
                    notification.addProperty("globalImage", backend.url() + "images/" + notification.get("globalImage").getAsString());
                }
                matching.add(notification);
            }
        }
        matching.sort(Comparator.comparingLong((JsonObject n) -> n.get("queued_at").getAsLong()).reversed());
        int limit = Math.max(0, Math.min(call.queryInt("limit", 50), 50));
        int offset = Math.max(0, call.queryInt("offset", 0));
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(matching.size(), offset + limit); i++) {
            page.add(matching.get(i));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("totalCount", matching.size());
        reply.addProperty("limit", limit);
        reply.addProperty("offset", offset);
        reply.add("notifications", page);
        return reply;
    }
}
