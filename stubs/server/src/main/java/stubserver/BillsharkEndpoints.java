package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Bill negotiation: registration and linkage, the dashboard, billers with their savings estimate and
 * fields, saved payment cards, service requests (created as multipart with bill photos, listed by
 * stage, stage details, cancel) and support tickets. Seeded from billshark.json.
 */
public final class BillsharkEndpoints implements Endpoints {

    /** StageCategory values. */
    public static final int STAGE_NEW = 1;
    public static final int STAGE_COMPLETED = 2;
    public static final int STAGE_IN_PROGRESS = 3;

    /** ServiceType values. */
    static final int NEGOTIATE = 1;
    static final int CANCEL = 2;

    /**
     * Card tokens of the Stripe stand-in (stubs/.../com/stripe/android/Stripe.java):
     * tok_BRAND_LAST4_MM_YYYY_RANDOM.
     */
    private static final Pattern CARD_TOKEN = Pattern.compile("tok_([a-z]+)_(\\d{4})_(\\d{1,2})_(\\d{4})_[0-9a-f]+");

    private final Map<String, BsMember> members = new LinkedHashMap<>();
    private final List<BillerInfo> billers = new ArrayList<>();
    private final List<Ticket> tickets = new ArrayList<>();
    private JsonArray negotiationCategories;
    private JsonArray cancellationCategories;
    private JsonArray cmsPages;
    private String stripeKey;
    private int lastId;

    @Override
    public void register(Router router) {
        router.post("/api/billshark/members/register", this::registerMember)
                .get("/api/billshark/members/linkage", ex -> {
                    JsonObject reply = new JsonObject();
                    reply.add("LinkageInfo", linkage(members.get(ex.member().memberId)));
                    return reply;
                })
                .get("/api/billshark/members/dashboard", this::dashboard)
                .get("/api/billshark/billers", ex -> {
                    ex.member();
                    JsonObject reply = new JsonObject();
                    reply.add("NegotiationCategories", negotiationCategories);
                    reply.add("CancellationCategories", cancellationCategories);
                    return reply;
                })
                .get("/api/billshark/billers/{billerId}/probability", this::estimate)
                .get("/api/billshark/billers/{billerId}/fields", ex -> {
                    ex.member();
                    JsonObject reply = new JsonObject();
                    reply.add("Fields", Json.GSON.toJsonTree(biller(ex.pathParam("billerId")).fields));
                    return reply;
                })
                .get("/api/billshark/members/payments", ex -> linked(ex).payments)
                .post("/api/billshark/members/payments", this::attachPayment)
                .delete("/api/billshark/members/payments/{paymentId}", this::deletePayment)
                .put("/api/billshark/members/payments/{paymentId}/default", ex -> {
                    BsMember m = linked(ex);
                    Payment chosen = payment(m, ex.pathParam("paymentId"));
                    for (Payment p : m.payments) {
                        p.isDefault = p == chosen;
                    }
                    return chosen;
                })
                .post("/api/billshark/members/service-requests", this::createServiceRequest)
                .get("/api/billshark/members/service-requests", this::serviceRequests)
                .get("/api/billshark/members/service-requests/{serviceRequestId}/stage-details", ex -> {
                    Request r = request(linked(ex), ex.pathParam("serviceRequestId"));
                    JsonObject reply = new JsonObject();
                    reply.addProperty("CreatedDate", r.stageDate);
                    reply.addProperty("Headline", r.stage);
                    reply.addProperty("Message", stageMessage(r));
                    return reply;
                })
                .post("/api/billshark/members/service-requests/{serviceRequestId}/cancel", this::cancel)
                .post("/api/billshark/members/tickets", this::ticket);
    }

    @Override
    public void reset(Seed seed) {
        JsonObject data = seed.json("billshark.json").getAsJsonObject();
        members.clear();
        billers.clear();
        tickets.clear();
        lastId = 0;
        stripeKey = data.get("stripeKey").getAsString();
        cmsPages = data.getAsJsonArray("cmsPages").deepCopy();
        billers.addAll(Json.GSON.fromJson(data.get("billers"), new TypeToken<List<BillerInfo>>() { }.getType()));
        negotiationCategories = categories(NEGOTIATE);
        cancellationCategories = categories(CANCEL);
        List<BsMember> seeded = Json.GSON.fromJson(data.get("members"), new TypeToken<List<BsMember>>() { }.getType());
        for (BsMember m : seeded) {
            members.put(m.memberId, m);
            for (Payment p : m.payments) {
                lastId = Math.max(lastId, number(p.paymentId));
            }
            for (Request r : m.requests) {
                lastId = Math.max(lastId, number(r.serviceRequestId));
            }
        }
    }

    /** The member's bill negotiation state, or null when not registered. */
    public synchronized BsMember member(String memberId) {
        return members.get(memberId);
    }

    public synchronized List<Ticket> tickets() {
        return new ArrayList<>(tickets);
    }

    private Object registerMember(Exchange ex) {
        Member m = ex.member();
        Registration body = ex.body(Registration.class);
        String[] required = {body.phoneNumber, body.firstName, body.lastName, body.street, body.city, body.state, body.zipCode};
        for (String value : required) {
            if (value == null || value.trim().isEmpty()) {
                throw ApiError.badRequest("Every registration field is required");
            }
        }
        if (!body.phoneNumber.replaceAll("\\D", "").matches("\\d{10}")) {
            throw ApiError.badRequest("The phone number must be 10 digits");
        }
        if (!body.zipCode.trim().matches("\\d{5}")) {
            throw ApiError.badRequest("The zip code must be 5 digits");
        }
        if (!body.state.trim().matches("[A-Za-z]{2}")) {
            throw ApiError.badRequest("Choose a state");
        }
        BsMember bs = members.get(m.memberId);
        if (bs == null) {
            bs = new BsMember();
            bs.memberId = m.memberId;
            members.put(m.memberId, bs);
        }
        bs.registration = body;
        JsonObject reply = new JsonObject();
        reply.add("LinkageInfo", linkage(bs));
        return reply;
    }

    private JsonObject linkage(BsMember bs) {
        JsonObject info = new JsonObject();
        info.addProperty("IsLinked", bs != null && bs.registration != null);
        JsonArray options = new JsonArray();
        options.add(NEGOTIATE);
        options.add(CANCEL);
        info.add("GroupOptions", options);
        info.addProperty("StripeKey", bs != null && bs.registration != null ? stripeKey : "");
        JsonObject cms = new JsonObject();
        cms.add("CmsPages", cmsPages);
        info.add("Cms", cms);
        return info;
    }

    private BsMember linked(Exchange ex) {
        BsMember bs = members.get(ex.member().memberId);
        if (bs == null || bs.registration == null) {
            throw new ApiError(403, ApiError.FORBIDDEN, "Bill Negotiation",
                    "Please register for bill negotiation first.", "Member is not registered");
        }
        return bs;
    }

    private Object dashboard(Exchange ex) {
        BsMember bs = linked(ex);
        long saved = 0;
        for (Request r : bs.requests) {
            saved += r.savedCents;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("BillsSubmitted", bs.requests.size());
        reply.addProperty("AmountSaved", FuelEndpoints.money(saved));
        return reply;
    }

    private Object estimate(Exchange ex) {
        ex.member();
        BillerInfo b = biller(ex.pathParam("billerId"));
        BigDecimal amount = amount(ex.query("monthlyBillAmount"));
        BigDecimal total = amount.multiply(b.savingsRate).multiply(BigDecimal.valueOf(b.savingsMonths))
                .setScale(2, RoundingMode.HALF_UP);
        JsonObject reply = new JsonObject();
        reply.addProperty("BillerId", b.billerId);
        reply.addProperty("TotalSavings", "$" + total.toPlainString());
        reply.addProperty("AverageSavingsLength", b.savingsMonths);
        reply.addProperty("SavingsVerbiage", String.format(Locale.ROOT,
                "Members with %s save about $%s over %d months.", b.name, total.toPlainString(), b.savingsMonths));
        return reply;
    }

    private Object attachPayment(Exchange ex) {
        BsMember bs = linked(ex);
        TokenBody body = ex.body(TokenBody.class);
        Matcher t = CARD_TOKEN.matcher(body.paymentToken == null ? "" : body.paymentToken);
        if (!t.matches()) {
            throw ApiError.badRequest("The card token is not valid");
        }
        Payment p = new Payment();
        p.paymentId = "pm_" + (++lastId);
        // Brand, last four digits and expiry are read straight out of the token's text here.
        // Stripe's own card token IDs are opaque and carry none of these, so a real backend gets
        // them from the card object that Stripe's API returns for the token.
        p.brand = t.group(1).substring(0, 1).toUpperCase(Locale.ROOT) + t.group(1).substring(1);
        p.last4 = t.group(2);
        p.expMonth = Integer.parseInt(t.group(3));
        p.expYear = Integer.parseInt(t.group(4));
        p.type = "card";
        p.isDefault = bs.payments.isEmpty();
        bs.payments.add(p);
        return p;
    }

    private Object deletePayment(Exchange ex) {
        BsMember bs = linked(ex);
        Payment p = payment(bs, ex.pathParam("paymentId"));
        bs.payments.remove(p);
        if (p.isDefault && !bs.payments.isEmpty()) {
            bs.payments.get(0).isDefault = true;
        }
        return null;
    }

    /**
     * The biller's fields come as form parts named by their keys, the bill photos as file parts. As
     * the app reads RequiredWithAttachment, a true field must be filled, a false one must be filled
     * while no photo is attached, and a missing one is optional. The member needs a saved card.
     */
    private Object createServiceRequest(Exchange ex) {
        BsMember bs = linked(ex);
        BillerInfo b = biller(ex.query("billerId"));
        BigDecimal amount = amount(ex.query("monthlyBillAmount"));
        Multipart body = Multipart.parse(ex);
        for (Field f : b.fields) {
            String value = body.fields.get(f.key);
            boolean empty = value == null || value.trim().isEmpty();
            if (empty && f.requiredWithAttachment != null && (f.requiredWithAttachment || body.files.isEmpty())) {
                throw ApiError.badRequest(f.label + " is required");
            }
        }
        if (bs.payments.isEmpty()) {
            throw ApiError.badRequest("Add a payment card first");
        }
        Request r = new Request();
        r.serviceRequestId = "sr_" + (++lastId);
        r.billerId = b.billerId;
        r.type = b.type;
        r.monthlyAmount = amount.toPlainString();
        r.fields = new LinkedHashMap<>(body.fields);
        r.photos = body.files.size();
        r.createdDate = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME.withLocale(Locale.ROOT)).substring(0, 19);
        setStage(r, STAGE_NEW, "New");
        bs.requests.add(r);
        return null;
    }

    private Object serviceRequests(Exchange ex) {
        BsMember bs = linked(ex);
        Map<Integer, JsonObject> stages = new LinkedHashMap<>();
        for (Request r : bs.requests) {
            JsonObject stage = stages.computeIfAbsent(r.stageCategoryId, id -> {
                JsonObject s = new JsonObject();
                s.addProperty("StageCategoryId", id);
                s.addProperty("Label", id == STAGE_NEW ? "New" : id == STAGE_COMPLETED ? "Completed" : "In Progress");
                s.add("ServiceRequests", new JsonArray());
                return s;
            });
            BillerInfo b = biller(String.valueOf(r.billerId));
            JsonObject item = new JsonObject();
            item.addProperty("ServiceRequestId", r.serviceRequestId);
            item.addProperty("StageId", r.stageCategoryId);
            item.addProperty("Stage", r.stage);
            item.addProperty("Type", r.type);
            item.addProperty("BillerId", String.valueOf(r.billerId));
            item.addProperty("BillerName", b.name);
            item.addProperty("CreatedDate", r.createdDate);
            item.addProperty("Category", b.category);
            item.addProperty("AmountSaved", FuelEndpoints.money(r.savedCents));
            stage.getAsJsonArray("ServiceRequests").add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add("Stages", Json.GSON.toJsonTree(new ArrayList<>(stages.values())));
        return reply;
    }

    /** Only a request still in the New stage can be cancelled. */
    private Object cancel(Exchange ex) {
        Request r = request(linked(ex), ex.pathParam("serviceRequestId"));
        if (r.stageCategoryId != STAGE_NEW) {
            throw new ApiError(400, ApiError.BAD_REQUEST, "Cancel Request",
                    "This request is already being worked on and can't be cancelled.", "Stage is " + r.stage);
        }
        setStage(r, STAGE_COMPLETED, "Cancelled");
        return null;
    }

    private Object ticket(Exchange ex) {
        BsMember bs = linked(ex);
        TicketBody body = ex.body(TicketBody.class);
        if (body.subject == null || body.subject.trim().isEmpty()
                || body.description == null || body.description.trim().isEmpty()) {
            throw ApiError.badRequest("A subject and a description are required");
        }
        Ticket t = new Ticket();
        t.supportTicketId = "tk_" + (++lastId);
        t.memberId = bs.memberId;
        t.subject = body.subject.trim();
        t.description = body.description.trim();
        tickets.add(t);
        JsonObject reply = new JsonObject();
        reply.addProperty("SupportTicketId", t.supportTicketId);
        return reply;
    }

    private JsonArray categories(int type) {
        Map<String, JsonObject> byName = new LinkedHashMap<>();
        for (BillerInfo b : billers) {
            if (b.type != type) {
                continue;
            }
            JsonObject c = byName.computeIfAbsent(b.category, name -> {
                JsonObject o = new JsonObject();
                o.addProperty("CategoryId", byName.size() + 1);
                o.addProperty("Category", name);
                o.add("Billers", new JsonArray());
                return o;
            });
            JsonObject biller = new JsonObject();
            biller.addProperty("BillerId", b.billerId);
            biller.addProperty("Name", b.name);
            c.getAsJsonArray("Billers").add(biller);
        }
        JsonArray result = new JsonArray();
        for (JsonElement c : byName.values()) {
            result.add(c);
        }
        return result;
    }

    private BillerInfo biller(String id) {
        for (BillerInfo b : billers) {
            if (String.valueOf(b.billerId).equals(id)) {
                return b;
            }
        }
        throw ApiError.notFound("No biller " + id);
    }

    private static Payment payment(BsMember bs, String id) {
        for (Payment p : bs.payments) {
            if (p.paymentId.equals(id)) {
                return p;
            }
        }
        throw ApiError.notFound("No payment card " + id);
    }

    private static Request request(BsMember bs, String id) {
        for (Request r : bs.requests) {
            if (r.serviceRequestId.equals(id)) {
                return r;
            }
        }
        throw ApiError.notFound("No service request " + id);
    }

    /** A positive amount with at most two decimals. */
    private static BigDecimal amount(String text) {
        try {
            BigDecimal amount = new BigDecimal(text == null ? "" : text.trim());
            if (amount.signum() > 0 && amount.scale() <= 2) {
                return amount;
            }
        } catch (NumberFormatException ignored) {
            // answered below
        }
        throw ApiError.badRequest("monthlyBillAmount must be a positive amount like 45.50");
    }

    private static void setStage(Request r, int category, String stage) {
        r.stageCategoryId = category;
        r.stage = stage;
        r.stageDate = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME).substring(0, 19);
    }

    private static String stageMessage(Request r) {
        switch (r.stage) {
            case "New":
                return "We received your bill and will start on it soon. You can still cancel this request.";
            case "Cancelled":
                return "You cancelled this request.";
            default:
                return "Your request is " + r.stage.toLowerCase(Locale.ROOT) + ".";
        }
    }

    private static int number(String id) {
        String digits = id.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    public static final class BsMember {
        @SerializedName("MemberId") public String memberId;
        @SerializedName("Registration") public Registration registration;
        @SerializedName("Payments") public List<Payment> payments = new ArrayList<>();
        @SerializedName("Requests") public List<Request> requests = new ArrayList<>();
    }

    public static final class Registration {
        @SerializedName("PhoneNumber") public String phoneNumber;
        @SerializedName("FirstName") public String firstName;
        @SerializedName("LastName") public String lastName;
        @SerializedName("Street") public String street;
        @SerializedName("City") public String city;
        @SerializedName("State") public String state;
        @SerializedName("ZipCode") public String zipCode;
    }

    public static final class Payment {
        @SerializedName("PaymentId") public String paymentId;
        @SerializedName("Last4") public String last4;
        @SerializedName("Type") public String type;
        @SerializedName("Brand") public String brand;
        @SerializedName("Default") public boolean isDefault;
        @SerializedName("ExpMonth") public int expMonth;
        @SerializedName("ExpYear") public int expYear;
    }

    public static final class Request {
        @SerializedName("ServiceRequestId") public String serviceRequestId;
        @SerializedName("BillerId") public int billerId;
        @SerializedName("Type") public int type;
        @SerializedName("StageCategoryId") public int stageCategoryId;
        @SerializedName("Stage") public String stage;
        @SerializedName("StageDate") public String stageDate;
        @SerializedName("CreatedDate") public String createdDate;
        @SerializedName("MonthlyAmount") public String monthlyAmount;
        @SerializedName("SavedCents") public long savedCents;
        @SerializedName("Fields") public Map<String, String> fields = new LinkedHashMap<>();
        @SerializedName("Photos") public int photos;
    }

    public static final class Ticket {
        public String supportTicketId;
        public String memberId;
        public String subject;
        public String description;
    }

    static final class BillerInfo {
        @SerializedName("BillerId") int billerId;
        @SerializedName("Name") String name;
        @SerializedName("Category") String category;
        /** 1 negotiate, 2 cancel. */
        @SerializedName("Type") int type;
        @SerializedName("SavingsRate") BigDecimal savingsRate;
        @SerializedName("SavingsMonths") int savingsMonths;
        @SerializedName("Fields") List<Field> fields = new ArrayList<>();
    }

    /** A BillerField as the app reads it. */
    static final class Field {
        @SerializedName("Key") String key;
        @SerializedName("Label") String label;
        @SerializedName("FieldType") int fieldType = 1;
        @SerializedName("RequiredWithAttachment") Boolean requiredWithAttachment;
    }

    static final class TokenBody {
        @SerializedName("PaymentToken") String paymentToken;
    }

    static final class TicketBody {
        @SerializedName("Subject") String subject;
        @SerializedName("Description") String description;
    }
}
