package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Users: logging in (a temporary token and a code, then the session), registering, resetting the password, the profile and the address data. */
final class UserRoutes {
    /** A login waiting for its code: the user's account and the code sent to them. */
    private static final class PendingLogin {
        final int accountId;
        final String code;

        PendingLogin(int accountId, String code) {
            this.accountId = accountId;
            this.code = code;
        }
    }

    private final Backend backend;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, PendingLogin> pendingLogins = new HashMap<>();
    /** The recovery code of each account that asked for one; it works as a password until changed. */
    private final Map<Integer, String> resetCodes = new HashMap<>();

    UserRoutes(Backend backend) {
        this.backend = backend;
    }

    void register() {
        backend.route("GET", "account/login", this::login);
        backend.route("GET", "account/verify", this::verify);
        backend.route("GET", "account/register", this::registerUser);
        backend.route("GET", "account/password/reset", this::resetPassword);
        backend.route("GET", "account/password/update", this::updatePassword);
        backend.route("GET", "account/profile/update", this::updateProfile);
        backend.route("GET", "account/profile", this::profile);
        backend.route("GET", "account/summary", this::summary);
        backend.route("GET", "account/suspend", this::suspend);
        backend.route("GET", "data/country", call -> list("countries", null, 0));
        backend.route("GET", "data/city/:countryId", call -> list("cities", "CountryID", id(call, "countryId")));
        backend.route("GET", "data/town/:cityId", call -> list("towns", "CityID", id(call, "cityId")));
        backend.route("GET", "data/district/:townId", call -> list("districts", "TownID", id(call, "townId")));
    }

    private JsonArray users() {
        return backend.data.getAsJsonArray("users");
    }

    static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String given(Backend.Call call, String name) {
        String value = call.query(name);
        return value == null ? "" : value.trim();
    }

    private static String phone(String number) {
        return number.replace(" ", "");
    }

    /** The user with this mail (any case) or phone number; empty values match nobody. */
    private JsonObject find(String mail, String phone) {
        for (JsonElement element : users()) {
            JsonObject user = element.getAsJsonObject();
            if (names(user, mail, phone)) {
                return user;
            }
        }
        return null;
    }

    /** Whether the mail (any case) or the phone is the user's. */
    static boolean names(JsonObject user, String mail, String phone) {
        return !mail.isEmpty() && mail.equalsIgnoreCase(text(user, "Mail")) || !phone.isEmpty()
                && (phone(phone).equals(phone(text(user, "GSM"))) || phone(phone).equals(phone(text(user, "AbroadPhone"))));
    }

    private static int accountId(JsonObject user) {
        return user.get("AccountID").getAsInt();
    }

    private String code() {
        return String.format("%06d", random.nextInt(1000000));
    }

    /** The user's profile as the app reads it: everything but the password. */
    private static JsonObject profileOf(JsonObject user) {
        JsonObject profile = user.deepCopy();
        profile.remove("Pass");
        return profile;
    }

    private JsonObject session(JsonObject user) {
        JsonObject reply = Backend.ok();
        reply.addProperty("token", text(user, "Token"));
        reply.addProperty("accountId", accountId(user));
        reply.add("profile", profileOf(user));
        return reply;
    }

    /** The password, or a recovery code the user asked for, with GSM, AbroadPhone or Mail. */
    private JsonObject login(Backend.Call call) {
        String phone = given(call, "GSM").isEmpty() ? given(call, "AbroadPhone") : given(call, "GSM");
        JsonObject user = find(given(call, "Mail"), phone);
        String pass = given(call, "Pass");
        if (user == null || pass.isEmpty()
                || !(pass.equals(text(user, "Pass")) || pass.equals(resetCodes.get(accountId(user))))) {
            return Backend.error("The phone number, e-mail or password is wrong.");
        }
        String temporaryToken = UUID.randomUUID().toString();
        PendingLogin pending = new PendingLogin(accountId(user), code());
        pendingLogins.put(temporaryToken, pending);
        JsonObject reply = Backend.ok();
        reply.addProperty("temporaryToken", temporaryToken);
        reply.addProperty("verifyCode", pending.code);
        return reply;
    }

    private JsonObject verify(Backend.Call call) {
        PendingLogin pending = pendingLogins.get(given(call, "TemporaryToken"));
        if (pending == null) {
            return Backend.error("Please log in again.");
        }
        if (!pending.code.equals(given(call, "VerifyCode"))) {
            return Backend.error("The verification code is wrong.");
        }
        pendingLogins.remove(given(call, "TemporaryToken"));
        for (JsonElement user : users()) {
            if (accountId(user.getAsJsonObject()) == pending.accountId) {
                return session(user.getAsJsonObject());
            }
        }
        return Backend.error("The account is closed.");
    }

    /** A new user with a name, a password and a mail or phone that no one else has. */
    private JsonObject registerUser(Backend.Call call) {
        String name = given(call, "Name");
        String pass = given(call, "Pass");
        String mail = given(call, "Mail");
        String gsm = phone(given(call, "GSM"));
        String abroad = phone(given(call, "AbroadPhone"));
        if (name.isEmpty() || pass.isEmpty() || (mail.isEmpty() && gsm.isEmpty() && abroad.isEmpty())) {
            return Backend.error("Name, password and a phone number or e-mail are required.");
        }
        if (find(mail, "") != null) {
            return Backend.error("This e-mail is already registered.");
        }
        if (find("", gsm.isEmpty() ? abroad : gsm) != null) {
            return Backend.error("This phone number is already registered.");
        }
        // Past every account the data names, a user's or only records', so no one's records become the new user's.
        int next = 1;
        for (Map.Entry<String, JsonElement> list : backend.data.entrySet()) {
            for (JsonElement entry : list.getValue().isJsonArray() ? list.getValue().getAsJsonArray() : new JsonArray()) {
                if (entry.isJsonObject() && entry.getAsJsonObject().has("AccountID")) {
                    next = Math.max(next, accountId(entry.getAsJsonObject()) + 1);
                }
            }
        }
        JsonObject user = new JsonObject();
        user.addProperty("AccountID", next);
        user.addProperty("Name", name);
        user.addProperty("Mail", mail);
        user.addProperty("GSM", gsm);
        user.addProperty("AbroadPhone", abroad);
        user.addProperty("Pass", pass);
        user.addProperty("Token", UUID.randomUUID().toString());
        user.addProperty("CountryID", 0);
        user.addProperty("CityID", 0);
        user.addProperty("TownID", 0);
        user.addProperty("DistrictID", 0);
        user.addProperty("Address", "");
        user.addProperty("AllowNotify", Boolean.parseBoolean(given(call, "AllowNotify")));
        users().add(user);
        return session(user);
    }

    /** A recovery code for the user of the GSM or Mail. */
    private JsonObject resetPassword(Backend.Call call) {
        JsonObject user = find(given(call, "Mail"), given(call, "GSM"));
        if (user == null) {
            return Backend.error("No account has this phone number or e-mail.");
        }
        String code = code();
        resetCodes.put(accountId(user), code);
        JsonObject reply = Backend.ok();
        reply.addProperty("verifyCode", code);
        return reply;
    }

    /** The signed-in user's new password, given the current password or the recovery code. */
    private JsonObject updatePassword(Backend.Call call) {
        JsonObject user = backend.user(call);
        if (user == null) {
            return Backend.error("Please sign in.");
        }
        String pass = given(call, "Pass");
        if (!pass.equals(text(user, "Pass")) && !pass.equals(resetCodes.get(accountId(user)))) {
            return Backend.error("The current password is wrong.");
        }
        if (given(call, "NewPass").isEmpty()) {
            return Backend.error("Please enter a new password.");
        }
        user.addProperty("Pass", given(call, "NewPass"));
        resetCodes.remove(accountId(user));
        return Backend.ok();
    }

    private JsonObject profile(Backend.Call call) {
        JsonObject user = backend.user(call);
        if (user == null) {
            return Backend.error("Please sign in.");
        }
        JsonObject reply = Backend.ok();
        reply.add("profile", profileOf(user));
        return reply;
    }

    /** Changes only the fields sent; a mail or phone of another user is refused. */
    private JsonObject updateProfile(Backend.Call call) {
        JsonObject user = backend.user(call);
        if (user == null) {
            return Backend.error("Please sign in.");
        }
        JsonObject byMail = find(given(call, "Mail"), "");
        JsonObject byPhone = find("", given(call, "GSM").isEmpty() ? given(call, "AbroadPhone") : given(call, "GSM"));
        if ((byMail != null && byMail != user) || (byPhone != null && byPhone != user)) {
            return Backend.error("This phone number or e-mail belongs to another account.");
        }
        for (String key : new String[]{"Name", "Mail", "GSM", "AbroadPhone", "Address"}) {
            if (call.query(key) != null) {
                user.addProperty(key, key.equals("GSM") || key.equals("AbroadPhone") ? phone(given(call, key)) : given(call, key));
            }
        }
        String[][] places = {{"CountryID", "Country", "countries"}, {"CityID", "City", "cities"},
                {"TownID", "Town", "towns"}, {"DistrictID", "District", "districts"}};
        for (String[] place : places) {
            if (call.query(place[0]) != null) {
                int id = call.queryInt(place[0], 0);
                user.addProperty(place[0], id);
                user.addProperty(place[1], name(place[2], id));
            }
        }
        return Backend.ok();
    }

    /** The name of a place in a seed list, or "" when the id names none. */
    private String name(String key, int id) {
        JsonObject place = backend.seedItem(key, "ID", id);
        return place == null ? "" : place.get("Name").getAsString();
    }

    /**
     * What the signed-in user has, counted from what the screens list: card orders (their stored
     * cards), donations (of every kind), sponsorships and qurban proxies.
     */
    private JsonObject summary(Backend.Call call) {
        JsonObject user = backend.user(call);
        if (user == null) {
            return Backend.error("Please sign in.");
        }
        int donates = 0;
        for (JsonElement type : backend.answer("GET", "account/donates/types", call).getAsJsonArray("list")) {
            donates += type.getAsJsonObject().get("count").getAsInt();
        }
        JsonObject reply = Backend.ok();
        reply.addProperty("orders", listed("order/cards", call));
        reply.addProperty("donates", donates);
        reply.addProperty("orphans", listed("account/sponsor/all", call));
        reply.addProperty("proxies", listed("account/proxy", call));
        return reply;
    }

    /** How many entries the list of a path answers to the call. */
    private int listed(String path, Backend.Call call) {
        return backend.answer("GET", path, call).getAsJsonArray("list").size();
    }

    /** Closes the signed-in user's account: they can no longer sign in. */
    private JsonObject suspend(Backend.Call call) {
        JsonObject user = backend.user(call);
        if (user == null) {
            return Backend.error("Please sign in.");
        }
        users().remove(user);
        return Backend.ok();
    }

    private static int id(Backend.Call call, String name) {
        try {
            return Integer.parseInt(call.path(name));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** A seed list of places in the shape the spinners read ({ID, Name}), under one parent. */
    private JsonObject list(String key, String parentKey, int parentId) {
        JsonArray list = new JsonArray();
        for (JsonElement place : backend.seed(key)) {
            JsonObject item = place.getAsJsonObject();
            if (parentKey == null || item.get(parentKey).getAsInt() == parentId) {
                JsonObject entry = new JsonObject();
                entry.addProperty("ID", item.get("ID").getAsInt());
                entry.addProperty("Name", item.get("Name").getAsString());
                list.add(entry);
            }
        }
        JsonObject reply = Backend.ok();
        reply.add("list", list);
        return reply;
    }
}
