package backend;

import com.google.gson.JsonObject;

/** The app's reference data: the version it accepts and the donation tabs. */
final class DataRoutes {
    private final Backend backend;

    DataRoutes(Backend backend) {
        this.backend = backend;
    }

    void register() {
        backend.route("GET", "data/mobile/version", call -> {
            JsonObject reply = Backend.ok();
            reply.addProperty("forceVersion", backend.forceVersion);
            reply.addProperty("latestVersion", backend.latestVersion);
            return reply;
        });
        backend.route("GET", "donate/tabs/info", call -> {
            JsonObject reply = Backend.ok();
            reply.add("tabs", backend.seed("tabs"));
            return reply;
        });
    }
}
