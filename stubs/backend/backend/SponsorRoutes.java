package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Sponsorships, orphans and the sponsorship form: the signed-in user's sponsorships and their
 * detail (orphans, the monthly plan, what is paid and missed, computed from the start, the length,
 * the paid months and today), an orphan's detail and photos, the form templates and a printed form
 * as a PDF, the form's data, schools, and a new sponsorship from the form.
 */
final class SponsorRoutes {
    private final Backend backend;
    private final List<JsonObject> sponsorships = new ArrayList<>();
    private int nextSponsorId = 6001;

    SponsorRoutes(Backend backend) {
        this.backend = backend;
    }

    void register() {
        // The seed dates its sponsorships from this month, so what is paid and missed stays alike.
        for (JsonElement element : backend.seed("sponsorships")) {
            JsonObject sponsorship = element.getAsJsonObject();
            int monthsAgo = sponsorship.remove("StartMonthsAgo").getAsInt();
            sponsorship.addProperty("StartDate", YearMonth.now().minusMonths(monthsAgo).atDay(1).toString());
            sponsorships.add(sponsorship);
        }
        backend.route("GET", "account/sponsor/all", this::all);
        backend.route("GET", "account/sponsor/forms/:sponsorId", this::templates);
        backend.route("GET", "account/sponsor/print/orphan/:orphanId/:designId", this::print);
        backend.route("GET", "account/sponsor/:sponsorId", this::detail);
        backend.route("GET", "account/orphan/photo", this::photo);
        backend.route("GET", "account/orphan/:orphanId", this::orphanDetail);
        backend.route("GET", "sponsor/addform", call -> {
            JsonObject reply = backend.data.getAsJsonObject("sponsorshipForm").deepCopy();
            reply.addProperty("isSuccess", true);
            return reply;
        });
        backend.route("GET", "sponsor/school/:id/:text", this::schools);
        backend.route("GET", "sponsor/sponsoradd", this::add);
    }

    /** The user's sponsorships, as SponsorItem reads them. */
    private JsonObject all(Backend.Call call) {
        JsonObject user = backend.user(call);
        if (user == null) {
            return Backend.error("Sign in to see your sponsorships");
        }
        JsonArray list = new JsonArray();
        for (JsonObject sponsorship : sponsorships) {
            if (owns(user, sponsorship)) {
                JsonObject item = new JsonObject();
                item.addProperty("ReferanceID", sponsorship.get("ReferanceID").getAsInt());
                item.addProperty("Name", sponsorship.get("Name").getAsString());
                item.addProperty("Date", sponsorship.get("StartDate").getAsString());
                item.addProperty("OrphanCount", persons(sponsorship));
                item.addProperty("ScholarCount", sponsorship.get("ScholarCount").getAsInt());
                item.addProperty("Type", sponsorship.get("Type").getAsString());
                item.addProperty("Status", continuing(sponsorship));
                item.addProperty("StatusText", continuing(sponsorship) ? "Continuing" : "Ended");
                list.add(item);
            }
        }
        JsonObject reply = Backend.ok();
        reply.add("list", list);
        return reply;
    }

    /** One of the user's sponsorships: its orphans, its plan month by month and its totals. */
    private JsonObject detail(Backend.Call call) {
        JsonObject user = backend.user(call);
        JsonObject sponsorship = sponsorship(user, call.path("sponsorId"));
        if (sponsorship == null) {
            return Backend.error("No such sponsorship");
        }
        YearMonth start = YearMonth.from(LocalDate.parse(sponsorship.get("StartDate").getAsString()));
        int months = sponsorship.get("Months").getAsInt();
        int paid = sponsorship.get("PaidMonths").getAsInt();
        double expect = sponsorship.get("Monthly").getAsDouble() * persons(sponsorship);
        YearMonth now = YearMonth.now();
        double collect = 0;
        double missed = 0;
        JsonArray plans = new JsonArray();
        for (int i = 0; i < months; i++) {
            YearMonth month = start.plusMonths(i);
            double collected = i < paid ? expect : 0;
            collect += collected;
            if (!month.isAfter(now)) {
                missed += expect - collected;
            }
            JsonObject plan = new JsonObject();
            plan.addProperty("ID", i + 1);
            plan.addProperty("Year", month.getYear());
            plan.addProperty("Month", month.getMonthValue());
            plan.addProperty("Expect", expect);
            plan.addProperty("Collect", collected);
            plan.addProperty("Count", months);
            plan.addProperty("Sort", i + 1);
            plan.addProperty("OrphanCount", persons(sponsorship));
            plan.addProperty("RequestCount", persons(sponsorship));
            plans.add(plan);
        }
        JsonArray orphans = new JsonArray();
        for (JsonElement id : sponsorship.getAsJsonArray("Orphans")) {
            JsonObject orphan = orphan(id.getAsInt());
            JsonObject item = new JsonObject();
            for (String key : new String[]{"ReferanceID", "Name", "Country", "Nationality"}) {
                item.add(key, orphan.get(key));
            }
            orphans.add(item);
        }
        boolean continuing = continuing(sponsorship);
        JsonObject reply = Backend.ok();
        reply.addProperty("SponsorID", sponsorship.get("ReferanceID").getAsInt());
        reply.addProperty("AssignmentCount", orphans.size());
        reply.addProperty("Title", sponsorship.get("Name").getAsString());
        JsonObject form = sponsorship.getAsJsonObject("Form");
        String payer = "true".equals(UserRoutes.text(form, "OtherPayer")) ? "Payer" : "Owner";
        reply.addProperty("Payername", UserRoutes.text(form, payer + "Name"));
        String gsm = UserRoutes.text(form, payer + "GSM");
        reply.addProperty("GSM", gsm.isEmpty() ? UserRoutes.text(form, payer + "AbroadPhone") : gsm);
        reply.addProperty("Mail", UserRoutes.text(form, payer + "Mail"));
        reply.addProperty("Type", sponsorship.get("Type").getAsString());
        reply.addProperty("PoolName", sponsorship.get("PoolName").getAsString());
        reply.addProperty("Duration", months + " months");
        reply.addProperty("StartDate", start.atDay(1).toString());
        reply.addProperty("StartDateText", start.atDay(1).toString());
        reply.addProperty("EndDate", start.plusMonths(months).atDay(1).toString());
        reply.addProperty("EndDateText", start.plusMonths(months).atDay(1).toString());
        reply.addProperty("Date", sponsorship.get("StartDate").getAsString());
        reply.addProperty("Monthly", expect);
        reply.addProperty("Collect", collect);
        reply.addProperty("Remaining", expect * months - collect);
        reply.addProperty("Missed", missed);
        reply.addProperty("IsActive", continuing);
        reply.addProperty("Status", continuing ? "Continuing" : "Ended");
        reply.add("plans", plans);
        reply.add("orphans", orphans);
        return reply;
    }

    /** An orphan of one of the user's sponsorships. */
    private JsonObject orphanDetail(Backend.Call call) {
        JsonObject orphan = usersOrphan(backend.user(call), call.path("orphanId"));
        if (orphan == null) {
            return Backend.error("No such orphan");
        }
        JsonObject reply = orphan.deepCopy();
        reply.addProperty("isSuccess", true);
        return reply;
    }

    /** A photo of the user's orphan, base64; photo id 0 is the profile photo. */
    private JsonObject photo(Backend.Call call) {
        JsonObject orphan = usersOrphan(backend.user(call), call.query("orphanid"));
        if (orphan == null) {
            return Backend.error("No such orphan");
        }
        int photoId = call.queryInt("photoid", 0);
        boolean found = photoId == 0;
        for (JsonElement id : orphan.getAsJsonArray("PhotoGallery")) {
            found |= id.getAsInt() == photoId;
        }
        if (!found) {
            return Backend.error("No such photo");
        }
        JsonObject reply = Backend.ok();
        reply.addProperty("photo", Base64.getEncoder().encodeToString(Images.PNG));
        return reply;
    }

    /** The form templates that can be printed for a sponsorship of the user. */
    private JsonObject templates(Backend.Call call) {
        if (sponsorship(backend.user(call), call.path("sponsorId")) == null) {
            return Backend.error("No such sponsorship");
        }
        JsonObject reply = Backend.ok();
        reply.add("list", backend.seed("formDesigns"));
        return reply;
    }

    /** A template printed for the user's orphan: a one-page PDF (Backend.serve sends its bytes). */
    private JsonObject print(Backend.Call call) {
        JsonObject orphan = usersOrphan(backend.user(call), call.path("orphanId"));
        if (orphan == null) {
            return Backend.error("No such orphan");
        }
        for (JsonElement design : backend.seed("formDesigns")) {
            if (String.valueOf(design.getAsJsonObject().get("ID").getAsInt()).equals(call.path("designId"))) {
                JsonObject reply = new JsonObject();
                reply.addProperty("pdf", Base64.getEncoder().encodeToString(
                        pdf(design.getAsJsonObject().get("name").getAsString() + " for " + orphan.get("Name").getAsString())));
                return reply;
            }
        }
        return Backend.error("No such form");
    }

    /** The schools whose name holds the text, in the town (any town for 0). */
    private JsonObject schools(Backend.Call call) {
        String text = call.path("text").toLowerCase();
        JsonArray list = new JsonArray();
        for (JsonElement school : backend.seed("schools")) {
            JsonObject each = school.getAsJsonObject();
            boolean inTown = "0".equals(call.path("id")) || call.path("id").equals(each.get("TownID").getAsString());
            if (inTown && each.get("Name").getAsString().toLowerCase().contains(text)) {
                list.add(each);
            }
        }
        JsonObject reply = Backend.ok();
        reply.add("list", list);
        return reply;
    }

    /** A new sponsorship from the form's fields, kept as sent, the signed-in user's (a guest's has no account). */
    private JsonObject add(Backend.Call call) {
        int orphans = call.queryInt("RequestCount", 0);
        int scholars = call.queryInt("ScholarRequestCount", 0);
        if (orphans < 0 || scholars < 0 || orphans + scholars == 0) {
            return Backend.error("Choose at least one sponsorship");
        }
        if (isEmpty(call.query("OwnerName"))) {
            return Backend.error("The sponsor's name is missing");
        }
        if (isEmpty(call.query("OwnerGSM")) && isEmpty(call.query("OwnerAbroadPhone")) && isEmpty(call.query("OwnerMail"))) {
            return Backend.error("A phone number or an e-mail address is needed");
        }
        if (scholars > 0 && call.queryInt("SchoolID", 0) == 0 && isEmpty(call.query("OtherSchool"))) {
            return Backend.error("Choose the student's school");
        }
        int months = call.queryInt("Time", 0);
        if (months == 0) {
            months = 12;
        }
        JsonObject user = backend.user(call);
        JsonObject form = backend.data.getAsJsonObject("sponsorshipForm");
        JsonObject sponsorship = new JsonObject();
        sponsorship.addProperty("AccountID", user == null ? 0 : user.get("AccountID").getAsInt());
        sponsorship.addProperty("ReferanceID", nextSponsorId++);
        sponsorship.addProperty("Name", call.query("OwnerName"));
        sponsorship.addProperty("Type", scholars > 0 ? "Education sponsorship" : "Orphan sponsorship");
        sponsorship.addProperty("PoolName", poolName(form, call.query("Pool")));
        sponsorship.addProperty("StartDate", YearMonth.now().atDay(1).toString());
        sponsorship.addProperty("Months", months);
        sponsorship.addProperty("Monthly", form.getAsJsonObject("amountforone").get("Amount").getAsDouble());
        sponsorship.addProperty("PaidMonths", 0);
        sponsorship.addProperty("ScholarCount", scholars);
        sponsorship.addProperty("Requested", orphans + scholars);
        sponsorship.add("Orphans", new JsonArray());
        JsonObject sent = new JsonObject();
        call.query.forEach(sent::addProperty);
        sponsorship.add("Form", sent);
        sponsorships.add(sponsorship);
        JsonObject reply = Backend.ok();
        reply.addProperty("SponsorID", sponsorship.get("ReferanceID").getAsInt());
        return reply;
    }

    private static String poolName(JsonObject form, String poolId) {
        for (JsonElement pool : form.getAsJsonArray("pools")) {
            if (pool.getAsJsonObject().get("ID").getAsString().equals(poolId)) {
                return pool.getAsJsonObject().get("Name").getAsString();
            }
        }
        return "Where it is needed most";
    }

    private static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static boolean owns(JsonObject user, JsonObject sponsorship) {
        return user != null && sponsorship.get("AccountID").getAsInt() == user.get("AccountID").getAsInt();
    }

    /** How many orphans or students the sponsorship is for: those assigned, or those asked for. */
    private static int persons(JsonObject sponsorship) {
        return sponsorship.has("Requested") ? sponsorship.get("Requested").getAsInt()
                : sponsorship.getAsJsonArray("Orphans").size();
    }

    /** Whether the sponsorship's last month is still to come. */
    private static boolean continuing(JsonObject sponsorship) {
        YearMonth start = YearMonth.from(LocalDate.parse(sponsorship.get("StartDate").getAsString()));
        return start.plusMonths(sponsorship.get("Months").getAsInt()).isAfter(YearMonth.now());
    }

    private JsonObject sponsorship(JsonObject user, String id) {
        for (JsonObject sponsorship : sponsorships) {
            if (owns(user, sponsorship) && sponsorship.get("ReferanceID").getAsString().equals(id)) {
                return sponsorship;
            }
        }
        return null;
    }

    private JsonObject orphan(int id) {
        return backend.seedItem("orphans", "ReferanceID", id);
    }

    /** The orphan of the id when one of the user's sponsorships holds it, or null. */
    private JsonObject usersOrphan(JsonObject user, String id) {
        for (JsonObject sponsorship : sponsorships) {
            if (owns(user, sponsorship)) {
                for (JsonElement orphan : sponsorship.getAsJsonArray("Orphans")) {
                    if (orphan.getAsString().equals(id)) {
                        return orphan(orphan.getAsInt());
                    }
                }
            }
        }
        return null;
    }

    /** A one-page PDF that shows the text in Helvetica. */
    static byte[] pdf(String text) {
        String escaped = text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String content = "BT /F1 18 Tf 72 770 Td (" + escaped + ") Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R"
                    + " /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\n")
                .append("startxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
