package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** Baskets, kept per basket key: add, edit, remove, clear, the whole basket and its summary. */
final class BasketRoutes {

    /** One basket: its id, key and lines in the shape BasketItem reads. */
    static final class Basket {
        final int id;
        final String key;
        final Map<Integer, JsonObject> lines = new LinkedHashMap<>();
        boolean paid;
        String paidAt;

        Basket(int id, String key) {
            this.id = id;
            this.key = key;
        }

        double amount() {
            return lines.values().stream().mapToDouble(line -> line.get("Amount").getAsDouble()).sum();
        }
    }

    private final Backend backend;
    final Map<String, Basket> baskets = new LinkedHashMap<>();
    private int nextBasketId = 1;
    private int nextLineId = 1;

    BasketRoutes(Backend backend) {
        this.backend = backend;
    }

    void register() {
        backend.baskets = this;
        backend.route("POST", "donate/basket/add/new", this::addSpecial);
        backend.route("POST", "donate/basket/add", this::add);
        backend.route("POST", "donate/basket/edit/:referenceId", this::edit);
        backend.route("POST", "donate/basket/remove/:referenceId", this::remove);
        backend.route("POST", "donate/basket/get", call -> reply(find(call.query("basketKey"))));
        backend.route("GET", "donate/basket/get/summary", this::summary);
    }

    /** The basket of the key, or a new one when the key is unknown, missing or its basket paid. */
    private Basket open(String key) {
        Basket basket = find(key);
        if (basket == null) {
            basket = new Basket(nextBasketId++, UUID.randomUUID().toString());
            baskets.put(basket.key, basket);
        }
        return basket;
    }

    /** The open basket of the key: a paid basket is closed, and its key finds none. */
    Basket find(String key) {
        Basket basket = key == null ? null : baskets.get(key);
        return basket == null || basket.paid ? null : basket;
    }

    private JsonObject add(Backend.Call call) {
        Basket basket = open(call.query("basketkey"));
        int count = call.queryInt("LineCount", 1);
        JsonObject line = newLine(call, call.queryInt("onlineid", 0), call.queryDouble("amount"), count);
        line.addProperty("GroupName", call.query("GroupSetForName"));
        line.addProperty("CorporateName", call.query("CorporateSetForName"));
        line.addProperty("SponsorID", call.queryInt("sponsorId", 0));
        JsonObject card = new JsonObject();
        card.addProperty("Name", call.query("Name"));
        card.addProperty("GSM", call.query("GSM"));
        card.addProperty("Mail", call.query("Mail"));
        card.addProperty("AbroadPhone", call.query("AbroadPhone"));
        line.add("AccountCard", card);
        basket.lines.put(line.get("ReferanceID").getAsInt(), line);
        return reply(basket);
    }

    private JsonObject addSpecial(Backend.Call call) {
        Basket basket = open(null);
        JsonObject line = newLine(call, call.queryInt("onlineid", 0), call.queryDouble("amount"), 1);
        basket.lines.put(line.get("ReferanceID").getAsInt(), line);
        return reply(basket);
    }

    /** A line of the seed's donation or special deed, naming the signed-in user who adds it. */
    private JsonObject newLine(Backend.Call call, int onlineId, double amount, int count) {
        if (amount <= 0 || count <= 0) {
            throw new IllegalArgumentException("amount and count must be above 0");
        }
        JsonObject line = new JsonObject();
        line.addProperty("ReferanceID", nextLineId++);
        line.addProperty("OnlineID", onlineId);
        line.addProperty("Amount", amount);
        line.addProperty("LineCount", count);
        JsonObject user = backend.user(call);
        if (user != null) {
            line.add("AccountID", user.get("AccountID"));
        }
        JsonObject donation = backend.donation(onlineId);
        JsonObject special = donation == null ? backend.special(onlineId) : null;
        if (donation != null) {
            line.addProperty("ContentName", donation.get("ContentName").getAsString());
            line.addProperty("LocalURL", donation.get("LocalURL").getAsString());
            line.addProperty("Image", donation.get("ContentMobileImageLink").getAsString());
        } else if (special != null) {
            line.addProperty("ContentName", special.get("name").getAsString());
            line.addProperty("LocalURL", special.get("URL").getAsString());
            line.addProperty("Image", special.get("image").getAsString());
        }
        return line;
    }

    /** A new count for a line; amount is the price of one. */
    private JsonObject edit(Backend.Call call) {
        Basket basket = find(call.query("basketkey"));
        JsonObject line = basket == null ? null : basket.lines.get(Integer.parseInt(call.path("referenceId")));
        if (line == null) {
            return Backend.error("No such basket line");
        }
        int count = call.queryInt("linecount", 1);
        line.addProperty("LineCount", count);
        line.addProperty("Amount", call.queryDouble("amount") * count);
        return reply(basket);
    }

    /** Removes one line, or every line when no line is named. */
    private JsonObject remove(Backend.Call call) {
        Basket basket = find(call.query("basketKey"));
        if (basket == null) {
            return Backend.error("No such basket");
        }
        String id = call.path("referenceId");
        if (id.isEmpty()) {
            basket.lines.clear();
        } else if (basket.lines.remove(Integer.parseInt(id)) == null) {
            return Backend.error("No such basket line");
        }
        return reply(basket);
    }

    private JsonObject summary(Backend.Call call) {
        Basket basket = find(call.query("basketkey"));
        JsonObject reply = Backend.ok();
        reply.addProperty("BasketLineCount", basket == null ? 0 : basket.lines.size());
        return reply;
    }

    /** The basket in GetBasketResponse's shape, with the seed's suggestion when it has lines. */
    JsonObject reply(Basket basket) {
        JsonObject reply = Backend.ok();
        if (basket == null) {
            reply.add("BasketLines", new JsonArray());
            return reply;
        }
        reply.addProperty("BasketID", basket.id);
        reply.addProperty("BasketKey", basket.key);
        JsonArray lines = new JsonArray();
        basket.lines.values().forEach(lines::add);
        reply.add("BasketLines", lines);
        reply.addProperty("BasketAmount", basket.amount());
        if (!basket.lines.isEmpty()) {
            for (Map.Entry<String, JsonElement> entry : backend.data.getAsJsonObject("recommended").entrySet()) {
                reply.add(entry.getKey(), entry.getValue());
            }
        }
        return reply;
    }
}
