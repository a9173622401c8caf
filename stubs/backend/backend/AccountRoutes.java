package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static backend.UserRoutes.text;

/** The signed-in user's records: donations, saved cards and payment orders, qurbans. */
final class AccountRoutes {
    /** Donations on one page of "account/donates/all". */
    static final int DONATES_PAGE_SIZE = 5;

    private final Backend backend;

    AccountRoutes(Backend backend) {
        this.backend = backend;
    }

    void register() {
        backend.route("GET", "account/donates/types", this::donateTypes);
        backend.route("GET", "account/donates/all", this::donates);
        backend.route("GET", "account/proxy", this::qurbans);
        backend.route("GET", "account/proxy/:qurbanId", this::qurbanDetail);
    }

    /** The records of a seed list that belong to the user, newest first (as the seed lists them). */
    private List<JsonObject> own(String seedKey, JsonObject user) {
        List<JsonObject> own = new ArrayList<>();
        for (JsonElement each : backend.seed(seedKey)) {
            JsonObject record = each.getAsJsonObject();
            if (record.get("AccountID").getAsInt() == user.get("AccountID").getAsInt()) {
                record.remove("AccountID");
                own.add(record);
            }
        }
        return own;
    }

    /**
     * The user's donations, newest first: the seed's records and the user's paid baskets, each an
     * online donation of its sum on the day it was paid.
     */
    private List<JsonObject> donations(JsonObject user) {
        List<JsonObject> donations = own("accountDonates", user);
        for (BasketRoutes.Basket basket : backend.baskets.baskets.values()) {
            JsonObject card = basket.paid ? donorCard(basket, user) : null;
            if (card != null) {
                JsonObject donate = new JsonObject();
                donate.addProperty("id", basket.id);
                donate.addProperty("type_enum", 4);
                donate.addProperty("type", "Online");
                donate.addProperty("activity", basket.lines.values().stream().filter(line -> line.has("ContentName"))
                        .map(line -> line.get("ContentName").getAsString()).collect(Collectors.joining(", ")));
                donate.addProperty("amount", basket.amount());
                donate.addProperty("exchange", "TL");
                donate.addProperty("donor", text(card, "Name").isEmpty() ? text(user, "Name") : text(card, "Name"));
                donate.addProperty("date", basket.paidAt);
                donations.add(donate);
            }
        }
        donations.sort(Comparator.comparing((JsonObject donate) -> donate.get("date").getAsString()).reversed());
        return donations;
    }

    /**
     * The card of a line of the basket that the user added signed in, or that names the user by
     * mail (any case) or phone; or null.
     */
    private static JsonObject donorCard(BasketRoutes.Basket basket, JsonObject user) {
        for (JsonObject line : basket.lines.values()) {
            JsonObject card = line.has("AccountCard") ? line.getAsJsonObject("AccountCard") : new JsonObject();
            if (user.get("AccountID").equals(line.get("AccountID"))
                    || UserRoutes.names(user, text(card, "Mail"), text(card, "GSM").isEmpty() ? text(card, "AbroadPhone") : text(card, "GSM"))) {
                return card;
            }
        }
        return null;
    }

    /** One row per kind of the user's donations: how many and their sum. */
    private JsonObject donateTypes(Backend.Call call) {
        JsonObject user = backend.user(call);
        if (user == null) {
            return Backend.error("Please sign in");
        }
        Map<Integer, JsonObject> types = new LinkedHashMap<>();
        for (JsonObject donate : donations(user)) {
            int typeEnum = donate.get("type_enum").getAsInt();
            JsonObject type = types.get(typeEnum);
            if (type == null) {
                type = new JsonObject();
                type.addProperty("type", donate.get("type").getAsString());
                type.addProperty("type_enum", typeEnum);
                type.addProperty("count", 0);
                type.addProperty("total_amount", 0.0);
                types.put(typeEnum, type);
            }
            type.addProperty("count", type.get("count").getAsInt() + 1);
            type.addProperty("total_amount", type.get("total_amount").getAsDouble() + donate.get("amount").getAsDouble());
        }
        JsonArray list = new JsonArray();
        types.values().forEach(list::add);
        JsonObject reply = Backend.ok();
        reply.add("list", list);
        return reply;
    }

    /** One page (1-based, DONATES_PAGE_SIZE long) of the user's donations of the kind actiontype. */
    private JsonObject donates(Backend.Call call) {
        JsonObject user = backend.user(call);
        if (user == null) {
            return Backend.error("Please sign in");
        }
        int actionType = call.queryInt("actiontype", 0);
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject donate : donations(user)) {
            if (donate.get("type_enum").getAsInt() == actionType) {
                matching.add(donate);
            }
        }
        int pageNumber = Math.max(1, call.queryInt("page", 1));
        int total = (matching.size() + DONATES_PAGE_SIZE - 1) / DONATES_PAGE_SIZE;
        JsonArray list = new JsonArray();
        for (int i = (pageNumber - 1) * DONATES_PAGE_SIZE; i < Math.min(matching.size(), pageNumber * DONATES_PAGE_SIZE); i++) {
            list.add(matching.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("current", pageNumber);
        page.addProperty("total", total);
        JsonObject reply = Backend.ok();
        reply.add("list", list);
        reply.add("page", page);
        return reply;
    }

    /** The user's qurban shares, newest first. */
    private JsonObject qurbans(Backend.Call call) {
        JsonObject user = backend.user(call);
        if (user == null) {
            return Backend.error("Please sign in");
        }
        JsonArray list = new JsonArray();
        own("accountQurbans", user).forEach(list::add);
        JsonObject reply = Backend.ok();
        reply.add("list", list);
        return reply;
    }

    /** One of the user's qurban shares by its reference id; another user's share is not found. */
    private JsonObject qurbanDetail(Backend.Call call) {
        JsonObject user = backend.user(call);
        if (user == null) {
            return Backend.error("Please sign in");
        }
        for (JsonObject qurban : own("accountQurbans", user)) {
            if (call.path("qurbanId").equals(qurban.get("ReferanceID").getAsString())) {
                JsonObject reply = Backend.ok();
                qurban.entrySet().forEach(field -> reply.add(field.getKey(), field.getValue()));
                return reply;
            }
        }
        return Backend.error("No such qurban");
    }
}
