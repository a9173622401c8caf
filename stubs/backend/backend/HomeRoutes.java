package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** The home feed: its cards and header, the special campaigns and the user's latest donations. */
final class HomeRoutes {
    /** Cards on one page of the feed. */
    static final int PAGE_SIZE = 10;

    private final Backend backend;

    HomeRoutes(Backend backend) {
        this.backend = backend;
    }

    void register() {
        backend.route("GET", "data/mobile/homepage", this::home);
        backend.route("GET", "donate/special", call -> {
            JsonObject reply = Backend.ok();
            reply.add("list", backend.seed("specials"));
            return reply;
        });
        // The signed-in user's latest donations, newest first; a guest has none to see.
        backend.route("GET", "account/donates/latest", call -> backend.userRecords(call, "latestDonates"));
    }

    /** One page of cards (page counts from 1; a page past the end is empty) and the header logo. */
    private JsonObject home(Backend.Call call) {
        int page = call.queryInt("page", 1);
        if (page < 1) {
            return Backend.error("No such page: " + page);
        }
        JsonArray cards = backend.seed("homeCards");
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(cards.size(), page * PAGE_SIZE); i++) {
            list.add(cards.get(i));
        }
        JsonObject reply = Backend.ok();
        reply.add("list", list);
        reply.addProperty("header", backend.data.get("homeHeader").getAsString());
        return reply;
    }
}
