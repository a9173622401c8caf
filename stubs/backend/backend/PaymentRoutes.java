package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Paying a basket. The payment itself is a billing service and is not rebuilt: the 3-D Secure page
 * is a plain page whose link returns to the app, a charge on a stored card changes nothing, and a
 * basket stays unpaid unless a test's own call marks it paid.
 */
final class PaymentRoutes {
    private final Backend backend;

    PaymentRoutes(Backend backend) {
        this.backend = backend;
    }

    void register() {
        backend.route("POST", "donate/basket/mobile/payment", this::pay);
        backend.route("GET", "donate/basket/mobile/payment/result", this::result);
        // The signed-in user's stored cards and their payment orders.
        backend.route("GET", "order/cards", call -> backend.userRecords(call, "cards"));
    }

    /** The address of the payment page for the basket; OrderID names a stored card, 0 a new one. */
    private JsonObject pay(Backend.Call call) {
        BasketRoutes.Basket basket = backend.baskets.find(call.query("BasketKey"));
        if (basket == null || basket.id != call.queryInt("BasketID", 0)) {
            return Backend.error("No such basket");
        }
        if (basket.lines.isEmpty()) {
            return Backend.error("The basket is empty");
        }
        JsonObject reply = Backend.ok();
        reply.addProperty("redirect", backend.url() + "external/pos/" + basket.id);
        return reply;
    }

    private JsonObject result(Backend.Call call) {
        BasketRoutes.Basket basket = null;
        for (BasketRoutes.Basket each : backend.baskets.baskets.values()) {
            if (String.valueOf(each.id).equals(call.query("BasketID"))) {
                basket = each;
            }
        }
        if (basket == null) {
            return Backend.error("No such basket");
        }
        JsonObject reply = Backend.ok();
        reply.addProperty("PaymentCompleted", basket.paid);
        reply.addProperty("PaymentStatus", basket.paid ? "Payment completed" : "Payment not completed");
        reply.addProperty("PaymentMessage", basket.paid
                ? "Thank you, your donation of " + basket.amount() + " has been received."
                : "The payment was not taken. You can try again.");
        JsonArray details = new JsonArray();
        for (JsonObject line : basket.lines.values()) {
            JsonObject donation = backend.donation(line.get("OnlineID").getAsInt());
            JsonObject detail = new JsonObject();
            detail.addProperty("tabID", donation == null ? 0 : donation.get("TabID").getAsInt());
            detail.addProperty("isSpecial", donation == null);
            details.add(detail);
        }
        reply.add("Details", details);
        return reply;
    }

    /** The stand-in's 3-D Secure page: a link back to the app's return address. */
    static String posPage(String basketId) {
        String link = "mobilbagis://payment?basketId=" + basketId;
        return "<html><body><h1>Card payment</h1><p>Basket " + basketId + "</p>"
                + "<a id=\"return\" href=\"" + link + "\">Return to the app</a></body></html>";
    }
}
