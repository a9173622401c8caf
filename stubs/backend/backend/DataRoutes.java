package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The app's reference data: the version it accepts, the donation tabs and their donations, a
 * donation's detail page and prices, and the donor groups.
 */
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
        backend.route("GET", "donate/tabs", call -> tabs());
        backend.route("GET", "donate/detail/html/:localUrl", call -> htmlDetail(call.path("localUrl")));
        backend.route("GET", "donate/detail/mobile/:onlineId", call -> detailMobile(call.path("onlineId")));
        backend.route("GET", "donate/groups/:text", call -> groups(call.path("text")));
    }

    /** Each tab with the donations under it; a tab with none is left out. */
    private JsonObject tabs() {
        JsonArray tabs = new JsonArray();
        for (JsonElement tab : backend.seed("tabs")) {
            int id = tab.getAsJsonObject().get("ID").getAsInt();
            JsonArray donations = new JsonArray();
            for (JsonElement donation : backend.seed("donations")) {
                if (donation.getAsJsonObject().get("TabID").getAsInt() == id) {
                    donations.add(donation);
                }
            }
            if (donations.size() > 0) {
                JsonObject entry = new JsonObject();
                entry.addProperty("ID", id);
                entry.addProperty("Name", tab.getAsJsonObject().get("Name").getAsString());
                entry.add("List", donations);
                tabs.add(entry);
            }
        }
        JsonObject reply = Backend.ok();
        reply.add("tabs", tabs);
        return reply;
    }

    private JsonObject htmlDetail(String localUrl) {
        for (JsonElement element : backend.seed("donations")) {
            JsonObject donation = element.getAsJsonObject();
            if (localUrl.equals(donation.get("LocalURL").getAsString())) {
                JsonObject reply = Backend.ok();
                reply.add("detail", donation);
                for (String list : new String[]{"sources", "activities", "pools"}) {
                    reply.add(list, donation.has(list) ? donation.get(list) : new JsonArray());
                }
                if (donation.has("projectsupport")) {
                    reply.add("projectsupport", donation.get("projectsupport"));
                }
                return reply;
            }
        }
        return Backend.error("No such donation: " + localUrl);
    }

    private JsonObject detailMobile(String onlineId) {
        JsonObject donation = backend.donation(Integer.parseInt(onlineId));
        if (donation == null) {
            return Backend.error("No such donation: " + onlineId);
        }
        JsonObject reply = Backend.ok();
        reply.addProperty("header", donation.get("ContentName").getAsString());
        reply.add("onlinePrices", donation.get("OnlinePrices"));
        return reply;
    }

    /** The donor groups whose name holds the text, whatever its case. */
    private JsonObject groups(String text) {
        JsonArray found = new JsonArray();
        for (JsonElement group : backend.seed("groups")) {
            String name = group.getAsJsonObject().get("Name").getAsString();
            if (name.toLowerCase().contains(text.toLowerCase())) {
                found.add(group);
            }
        }
        JsonObject reply = Backend.ok();
        reply.add("tabs", found);
        return reply;
    }
}
