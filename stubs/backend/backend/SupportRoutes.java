package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

/**
 * Support tickets and the bank accounts for transfers. Tickets are kept per user (seeded from
 * "demands"); a new one is stored with the module, request type and message the app sends.
 */
final class SupportRoutes {
    /** Tickets on one page of the list. */
    static final int PAGE_SIZE = 20;

    private final Backend backend;
    private JsonArray tickets;
    private int lastId;

    SupportRoutes(Backend backend) {
        this.backend = backend;
    }

    void register() {
        tickets = backend.seed("demands");
        for (JsonElement ticket : tickets) {
            lastId = Math.max(lastId, ticket.getAsJsonObject().get("id").getAsInt());
        }
        // The literal paths come before "account/request/:requestId", which would take them.
        backend.route("GET", "account/request/type", call -> {
            JsonObject reply = Backend.ok();
            reply.add("list", backend.seed("supportTypes"));
            return reply;
        });
        backend.route("GET", "account/request/add/:typeId", this::add);
        backend.route("GET", "account/request", this::list);
        backend.route("GET", "account/request/:requestId", this::detail);
        backend.route("GET", "data/bankaccount", call -> {
            JsonObject reply = Backend.ok();
            reply.add("accounts", backend.seed("banks"));
            return reply;
        });
    }

    /** The user's tickets, newest first, one page of them (page 0 and 1 are the first). */
    private JsonObject list(Backend.Call call) {
        JsonObject user = backend.user(call);
        if (user == null) {
            return Backend.error("Please sign in.");
        }
        JsonArray own = new JsonArray();
        for (int i = tickets.size() - 1; i >= 0; i--) {
            JsonObject ticket = tickets.get(i).getAsJsonObject();
            if (ticket.get("AccountID").getAsInt() == user.get("AccountID").getAsInt()) {
                own.add(ticket);
            }
        }
        int page = Math.max(1, call.queryInt("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(own.size(), page * PAGE_SIZE); i++) {
            list.add(own.get(i));
        }
        JsonObject reply = Backend.ok();
        reply.addProperty("page", page);
        reply.add("list", list);
        return reply;
    }

    private JsonObject detail(Backend.Call call) {
        JsonObject user = backend.user(call);
        if (user == null) {
            return Backend.error("Please sign in.");
        }
        for (JsonElement element : tickets) {
            JsonObject ticket = element.getAsJsonObject();
            if (ticket.get("AccountID").getAsInt() == user.get("AccountID").getAsInt()
                    && String.valueOf(ticket.get("id").getAsInt()).equals(call.path("requestId"))) {
                JsonObject reply = Backend.ok();
                reply.addProperty("label", ticket.get("request").getAsString());
                reply.addProperty("text", ticket.get("text").getAsString());
                reply.addProperty("status_label", ticket.get("status_label").getAsString());
                reply.addProperty("status", ticket.get("status").getAsBoolean());
                reply.addProperty("date", ticket.get("date").getAsString());
                return reply;
            }
        }
        return Backend.error("No such request.");
    }

    /** Stores a ticket of a request type of the module; the path's type id names a sub type. */
    private JsonObject add(Backend.Call call) {
        JsonObject user = backend.user(call);
        if (user == null) {
            return Backend.error("Please sign in.");
        }
        String message = call.query("Message");
        if (message == null || message.trim().isEmpty()) {
            return Backend.error("The message is empty.");
        }
        int module = call.queryInt("Module", -1);
        int requestType = call.queryInt("RequestType", -1);
        for (JsonElement group : backend.seed("supportTypes")) {
            if (group.getAsJsonObject().get("module").getAsInt() != module) {
                continue;
            }
            for (JsonElement type : group.getAsJsonObject().getAsJsonArray("list")) {
                if (type.getAsJsonObject().get("ID").getAsInt() == requestType) {
                    JsonObject ticket = new JsonObject();
                    ticket.addProperty("AccountID", user.get("AccountID").getAsInt());
                    ticket.addProperty("id", ++lastId);
                    ticket.addProperty("date", LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString());
                    ticket.addProperty("module", group.getAsJsonObject().get("label").getAsString());
                    ticket.addProperty("module_enum", module);
                    ticket.addProperty("module_referance", 0);
                    ticket.addProperty("request", type.getAsJsonObject().get("Name").getAsString());
                    ticket.addProperty("request_enum", requestType);
                    ticket.addProperty("sub_type", call.path("typeId"));
                    ticket.addProperty("text", message.trim());
                    ticket.addProperty("status_label", "Awaiting reply");
                    ticket.addProperty("status", false);
                    tickets.add(ticket);
                    return Backend.ok();
                }
            }
        }
        return Backend.error("No such request type.");
    }
}
