package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Merchants and discounts: merchants near a point by offer source, discount offers, redemptions
 * (create, amount saved, history with totals by period, delete, "had a problem" photo), favorites,
 * merchant referrals, and the nearby-offer notification of a visited place. Seeded from merchants.json.
 */
public final class MerchantsEndpoints implements Endpoints {

    /** Sample members have used all their free coupons. */
    public static final int COUPON_LIMIT = 1013;
    /** A fuel offer redeemed by a member without fuel rewards. */
    public static final int FUEL_NOT_ACTIVE = 1096;
    /** DiscountProvider of fuel offers (Excentus). */
    public static final String FUEL_PROVIDER = "6";
    private static final double NOTIFICATION_RADIUS_MILES = 1.0;

    private List<MerchantRow> merchants = new ArrayList<>();
    private List<Offer> offers = new ArrayList<>();
    private int sampleCouponLimit;
    private Set<String> fuelMembers = new HashSet<>();
    /** memberId → favorites, by FavoriteId. */
    private final Map<String, Map<Integer, Integer>> favorites = new LinkedHashMap<>();
    /** memberId → redemptions, oldest first. */
    private final Map<String, List<RedemptionRow>> redemptions = new LinkedHashMap<>();
    private final List<Issue> issues = new ArrayList<>();
    private final List<JsonObject> referrals = new ArrayList<>();
    private int nextId;

    @Override
    public void register(Router router) {
        router.get("/api/members/{memberId}/merchants", this::merchants)
                .get("/api/members/{memberId}/discount-offers", this::discountOffers)
                .get("/api/members/{memberId}/discount-offers/{discountOfferId}", ex -> {
                    ex.pathMember();
                    return discount(offer(Integer.parseInt(ex.pathParam("discountOfferId"))));
                })
                .post("/api/members/{memberId}/discount-offers/{discountOfferId}/redemptions", this::redeem)
                .get("/api/members/{memberId}/redemptions", this::history)
                .delete("/api/members/{memberId}/redemptions", ex -> {
                    redemptionsOf(ex.pathMember().memberId).clear();
                    return null;
                })
                .delete("/api/members/{memberId}/redemptions/{redemptionId}", ex -> {
                    redemptionsOf(ex.pathMember().memberId).remove(redemption(ex));
                    return null;
                })
                .patch("/api/members/{memberId}/redemptions/{redemptionId}", this::updateRedemption)
                .post("/api/members/{memberId}/redemptions/{redemptionId}/redemption-issue", this::issue)
                .post("/api/members/{memberId}/favorites", this::addFavorite)
                .delete("/api/members/{memberId}/favorites/{favoriteId}", ex -> {
                    Map<Integer, Integer> mine = favoritesOf(ex.pathMember().memberId);
                    if (mine.remove(Integer.valueOf(ex.pathParam("favoriteId"))) == null) {
                        throw ApiError.notFound("No favorite " + ex.pathParam("favoriteId"));
                    }
                    return null;
                })
                .post("/api/Merchants/referral", this::referral)
                .get("/api/members/{memberId}/notifications", this::notification)
                .get("/coupon/{discountOfferId}", ex -> coupon(offer(Integer.parseInt(ex.pathParam("discountOfferId")))));
    }

    /** The coupon page an offer's OfferHref opens: its merchant, its offer, how to redeem it and its terms. */
    private Object coupon(Offer o) {
        return new StubServer.Page("<html><body><h1>" + StubServer.Page.text(merchant(o.discountLocationId).merchantName)
                + "</h1><h2>" + StubServer.Page.text(o.offerTextShort) + "</h2><p>" + StubServer.Page.text(o.instructions)
                + "</p><p>" + StubServer.Page.text(o.terms) + "</p></body></html>");
    }

    @Override
    public void reset(Seed seed) {
        Data data = seed.read("merchants.json", new TypeToken<Data>() { }.getType());
        merchants = data.merchants;
        offers = data.offers;
        sampleCouponLimit = data.sampleCouponLimit;
        fuelMembers = new HashSet<>(data.fuelMembers);
        favorites.clear();
        redemptions.clear();
        issues.clear();
        referrals.clear();
        nextId = 5000;
    }

    /** The referrals received so far, oldest first. */
    public synchronized List<JsonObject> referrals() {
        return new ArrayList<>(referrals);
    }

    /** The "had a problem" reports received so far, oldest first. */
    public synchronized List<Issue> issues() {
        return new ArrayList<>(issues);
    }

    // ---- merchants -------------------------------------------------------------------------

    private Object merchants(Exchange ex) {
        String memberId = ex.pathMember().memberId;
        String type = ex.query("discountOfferType");
        String category = ex.query("category");
        String subCategory = ex.query("subCategory");
        String query = ex.query("query");
        String location = ex.query("location");
        boolean favoritesOnly = "true".equalsIgnoreCase(ex.query("isForFavoriteOnly"));
        Double lat = number(ex.query("latitude"));
        Double lng = number(ex.query("longitude"));
        Map<Integer, Integer> mine = favoritesOf(memberId);

        List<JsonObject> found = new ArrayList<>();
        for (MerchantRow m : merchants) {
            int count = offersAt(m.discountLocationId, type).size();
            if (count == 0
                    || (category != null && !category.equalsIgnoreCase(m.category))
                    || (subCategory != null && !subCategory.equalsIgnoreCase(m.subCategory))
                    || (favoritesOnly && !mine.containsValue(m.discountLocationId))
                    || (query != null && !contains(m.merchantName, query) && !contains(m.category, query))
                    || (location != null && !contains(m.city, location) && !contains(m.zipCode, location)
                        && !location.equalsIgnoreCase(m.state))) {
                continue;
            }
            Double distance = lat != null && lng != null ? miles(lat, lng, m.latitude, m.longitude) : null;
            found.add(m.toMerchant(count, distance, favoriteIdOf(mine, m.discountLocationId)));
        }
        if ("Distance".equalsIgnoreCase(ex.query("orderBy")) && lat != null && lng != null) {
            found.sort(Comparator.comparingDouble(o -> o.get("Distance").getAsDouble()));
        } else {
            found.sort(Comparator.comparing(o -> o.get("MerchantName").getAsString(), String.CASE_INSENSITIVE_ORDER));
        }
        int size = Math.max(1, ex.queryInt("pageSize", 50));
        int page = Math.max(1, ex.queryInt("pageNumber", 1));
        int from = Math.min(found.size(), (page - 1) * size);
        return new ArrayList<>(found.subList(from, Math.min(found.size(), from + size)));
    }

    private Object discountOffers(Exchange ex) {
        ex.pathMember();
        String location = ex.query("discountLocationId");
        if (location == null) {
            throw ApiError.badRequest("discountLocationId is required");
        }
        List<Object> list = new ArrayList<>();
        for (Offer o : offersAt(Integer.parseInt(location), ex.query("discountOfferType"))) {
            list.add(discount(o));
        }
        return list;
    }

    /** The nearest merchant with a mobile offer within a mile of the visited place; 404 if none. */
    private Object notification(Exchange ex) {
        String memberId = ex.pathMember().memberId;
        Double lat = number(ex.query("latitude"));
        Double lng = number(ex.query("longitude"));
        if (lat == null || lng == null) {
            throw ApiError.badRequest("latitude and longitude are required");
        }
        MerchantRow best = null;
        double bestMiles = NOTIFICATION_RADIUS_MILES;
        for (MerchantRow m : merchants) {
            double d = miles(lat, lng, m.latitude, m.longitude);
            if (d <= bestMiles && !offersAt(m.discountLocationId, "Mobile").isEmpty()) {
                best = m;
                bestMiles = d;
            }
        }
        if (best == null) {
            throw ApiError.notFound("No offers near this place");
        }
        return best.toMerchant(offersAt(best.discountLocationId, "Mobile").size(), bestMiles,
                favoriteIdOf(favoritesOf(memberId), best.discountLocationId));
    }

    // ---- favorites -------------------------------------------------------------------------

    private Object addFavorite(Exchange ex) {
        String memberId = ex.pathMember().memberId;
        JsonObject body = ex.body(JsonObject.class);
        if (!body.has("discountLocationId") || body.get("discountLocationId").isJsonNull()) {
            throw ApiError.badRequest("discountLocationId is required");
        }
        int location = body.get("discountLocationId").getAsInt();
        if (merchant(location) == null) {
            throw ApiError.notFound("No merchant " + location);
        }
        Map<Integer, Integer> mine = favoritesOf(memberId);
        Integer id = favoriteIdOf(mine, location);
        if (id == null) {
            id = nextId++;
            mine.put(id, location);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("FavoriteId", id);
        return answer;
    }

    // ---- redemptions -----------------------------------------------------------------------

    private Object redeem(Exchange ex) {
        Member member = ex.pathMember();
        Offer offer = offer(Integer.parseInt(ex.pathParam("discountOfferId")));
        JsonObject body = ex.body(JsonObject.class);
        String method = body.has("redemptionMethod") ? body.get("redemptionMethod").getAsString() : null;
        if (method == null || !offer.redemptionMethods.contains(method)) {
            throw ApiError.badRequest("This offer can't be redeemed with method " + method);
        }
        List<RedemptionRow> mine = redemptionsOf(member.memberId);
        if (FUEL_PROVIDER.equals(offer.discountProvider) && !fuelMembers.contains(member.memberId)) {
            throw new ApiError(400, FUEL_NOT_ACTIVE, "Fuel Rewards",
                    "Activate Fuel Rewards to redeem this offer.", "No fuel account for member " + member.memberId);
        }
        if (member.memberType == Member.SAMPLE && mine.size() >= sampleCouponLimit) {
            throw new ApiError(400, COUPON_LIMIT, "Used all your free coupons",
                    "Upgrade to premium to keep saving.", "Sample member coupon limit " + sampleCouponLimit);
        }
        RedemptionRow r = new RedemptionRow();
        r.redemptionId = nextId++;
        r.discountOfferId = offer.discountOfferId;
        r.method = Integer.parseInt(method);
        r.date = new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date());
        mine.add(r);
        MerchantRow m = merchant(offer.discountLocationId);
        JsonObject answer = new JsonObject();
        answer.addProperty("redemptionId", r.redemptionId);
        answer.addProperty("offerHref", offer.offerHref);
        answer.addProperty("display", offer.instructions);
        answer.addProperty("phoneNumber", m == null ? null : m.phoneNumber);
        ex.status(201);
        return answer;
    }

    private Object updateRedemption(Exchange ex) {
        ex.pathMember();
        RedemptionRow r = redemption(ex);
        JsonObject body = ex.body(JsonObject.class);
        if (body.has("AmountSaved") && !body.get("AmountSaved").isJsonNull()) {
            BigDecimal amount = body.get("AmountSaved").getAsBigDecimal();
            if (amount.signum() < 0) {
                throw ApiError.badRequest("AmountSaved can't be negative");
            }
            r.amountSaved = amount;
        }
        if (body.has("ResultType") && !body.get("ResultType").isJsonNull()) {
            r.resultType = body.get("ResultType").getAsInt();
        }
        return null;
    }

    /** Redemptions between startDate and endDate (MM/dd/yyyy, both inclusive; absent = lifetime). */
    private Object history(Exchange ex) {
        String memberId = ex.pathMember().memberId;
        Date start = date(ex.query("startDate"));
        Date end = date(ex.query("endDate"));
        BigDecimal total = BigDecimal.ZERO;
        List<JsonObject> entries = new ArrayList<>();
        for (RedemptionRow r : redemptionsOf(memberId)) {
            Date when = date(r.date);
            if ((start != null && when.before(start)) || (end != null && when.after(end))) {
                continue;
            }
            BigDecimal saved = r.amountSaved == null ? BigDecimal.ZERO : r.amountSaved;
            total = total.add(saved);
            Offer offer = offer(r.discountOfferId);
            JsonObject e = new JsonObject();
            e.addProperty("RedemptionId", r.redemptionId);
            e.addProperty("Date", r.date);
            e.addProperty("AmountSaved", saved);
            MerchantRow m = merchant(offer.discountLocationId);
            e.addProperty("LocationName", m == null ? null : m.merchantName);
            e.addProperty("OfferTextShort", offer.offerTextShort);
            entries.add(e);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("TotalAmountSaved", total);
        answer.add("OfferHistory", Json.GSON.toJsonTree(entries));
        return answer;
    }

    private Object issue(Exchange ex) {
        ex.pathMember();
        RedemptionRow r = redemption(ex);
        byte[] file = firstFilePart(ex);
        if (file == null || file.length == 0) {
            throw ApiError.badRequest("A photo is required");
        }
        Issue issue = new Issue();
        issue.redemptionId = r.redemptionId;
        issue.bytes = file.length;
        issues.add(issue);
        return null;
    }

    // ---- referral --------------------------------------------------------------------------

    private Object referral(Exchange ex) {
        Member member = ex.member();
        JsonObject body = ex.body(JsonObject.class);
        String name = body.has("BusinessName") && !body.get("BusinessName").isJsonNull()
                ? body.get("BusinessName").getAsString().trim() : "";
        if (name.isEmpty()) {
            throw ApiError.badRequest("BusinessName is required");
        }
        body.addProperty("MemberId", member.memberId);
        referrals.add(body);
        return null;
    }

    // ---- helpers ---------------------------------------------------------------------------

    private List<Offer> offersAt(int location, String type) {
        List<Offer> list = new ArrayList<>();
        for (Offer o : offers) {
            if (o.discountLocationId == location && (type == null || type.equalsIgnoreCase(o.discountOfferType))) {
                list.add(o);
            }
        }
        return list;
    }

    private JsonObject discount(Offer offer) {
        return offer.toDiscount(merchant(offer.discountLocationId));
    }

    private Offer offer(int id) {
        for (Offer o : offers) {
            if (o.discountOfferId == id) {
                return o;
            }
        }
        throw ApiError.notFound("No discount offer " + id);
    }

    private MerchantRow merchant(int location) {
        for (MerchantRow m : merchants) {
            if (m.discountLocationId == location) {
                return m;
            }
        }
        return null;
    }

    private RedemptionRow redemption(Exchange ex) {
        int id = Integer.parseInt(ex.pathParam("redemptionId"));
        for (RedemptionRow r : redemptionsOf(ex.pathParam("memberId"))) {
            if (r.redemptionId == id) {
                return r;
            }
        }
        throw ApiError.notFound("No redemption " + id);
    }

    private Map<Integer, Integer> favoritesOf(String memberId) {
        return favorites.computeIfAbsent(memberId, k -> new LinkedHashMap<>());
    }

    private List<RedemptionRow> redemptionsOf(String memberId) {
        return redemptions.computeIfAbsent(memberId, k -> new ArrayList<>());
    }

    private static Integer favoriteIdOf(Map<Integer, Integer> mine, int location) {
        for (Map.Entry<Integer, Integer> e : mine.entrySet()) {
            if (e.getValue() == location) {
                return e.getKey();
            }
        }
        return null;
    }

    private static boolean contains(String text, String part) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(part.trim().toLowerCase(Locale.ROOT));
    }

    private static Double number(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            throw ApiError.badRequest(text + " is not a number");
        }
    }

    private static Date date(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            format.setLenient(false);
            return format.parse(text);
        } catch (ParseException e) {
            throw ApiError.badRequest(text + " is not a MM/dd/yyyy date");
        }
    }

    /** Great-circle distance in miles. */
    static double miles(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The content of the first part of a multipart/form-data body that carries a file name. */
    private static byte[] firstFilePart(Exchange ex) {
        String type = ex.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            throw ApiError.badRequest("A multipart body is required");
        }
        byte[] body = ex.bodyBytes();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(at + 9).replace("\"", "").trim();
        int start = text.indexOf(boundary);
        while (start >= 0) {
            int headersEnd = text.indexOf("\r\n\r\n", start);
            int next = text.indexOf(boundary, start + boundary.length());
            if (headersEnd < 0 || next < 0) {
                return null;
            }
            if (text.substring(start, headersEnd).contains("filename=")) {
                int from = headersEnd + 4;
                int to = next - 2; // the CRLF before the boundary
                return text.substring(from, Math.max(from, to)).getBytes(StandardCharsets.ISO_8859_1);
            }
            start = next;
        }
        return null;
    }

    // ---- seed shapes -----------------------------------------------------------------------

    static final class Data {
        List<MerchantRow> merchants = new ArrayList<>();
        List<Offer> offers = new ArrayList<>();
        int sampleCouponLimit = 3;
        List<String> fuelMembers = new ArrayList<>();
    }

    static final class MerchantRow {
        @SerializedName("DiscountLocationId") int discountLocationId;
        @SerializedName("MerchantName") String merchantName;
        @SerializedName("Category") String category;
        @SerializedName("SubCategory") String subCategory;
        @SerializedName("LogoUrl") String logoUrl;
        @SerializedName("Street") String street;
        @SerializedName("City") String city;
        @SerializedName("State") String state;
        @SerializedName("ZipCode") String zipCode;
        @SerializedName("Latitude") double latitude;
        @SerializedName("Longitude") double longitude;
        @SerializedName("PhoneNumber") String phoneNumber;
        @SerializedName("Url") String url;

        JsonObject toMerchant(int offerCount, Double distance, Integer favoriteId) {
            JsonObject o = new JsonObject();
            o.addProperty("MerchantName", merchantName);
            o.addProperty("DiscountLocationId", discountLocationId);
            o.addProperty("LogoUrl", logoUrl);
            o.add("Address", address());
            o.addProperty("MerchantDiscountOfferCount", offerCount);
            if (distance != null) {
                o.addProperty("Distance", Math.round(distance * 100) / 100.0);
            }
            o.addProperty("IsFavorite", favoriteId != null);
            if (favoriteId != null) {
                o.addProperty("FavoriteId", favoriteId);
            }
            o.addProperty("Latitude", latitude);
            o.addProperty("Longitude", longitude);
            o.addProperty("Category", category);
            o.addProperty("PhoneNumber", phoneNumber);
            o.addProperty("Url", url);
            return o;
        }

        JsonObject address() {
            JsonObject a = new JsonObject();
            a.addProperty("Street", street);
            a.addProperty("City", city);
            a.addProperty("State", state);
            a.addProperty("ZipCode", zipCode);
            a.addProperty("Latitude", latitude);
            a.addProperty("Longitude", longitude);
            return a;
        }
    }

    static final class Offer {
        @SerializedName("DiscountOfferId") int discountOfferId;
        @SerializedName("DiscountLocationId") int discountLocationId;
        /** "Mobile" (shown in a store) or "National" (online, car rental, recreation). */
        @SerializedName("DiscountOfferType") String discountOfferType;
        @SerializedName("DiscountProvider") String discountProvider;
        @SerializedName("OfferTextShort") String offerTextShort;
        @SerializedName("Terms") String terms;
        /** RedemptionType api values: "1" show, "2" online, "3" call. */
        @SerializedName("RedemptionMethods") List<String> redemptionMethods = new ArrayList<>();
        @SerializedName("OfferHref") String offerHref;
        @SerializedName("Instructions") String instructions;
        @SerializedName("IsDetailRequired") boolean detailRequired;

        JsonObject toDiscount(MerchantRow m) {
            JsonObject o = new JsonObject();
            List<JsonObject> methods = new ArrayList<>();
            for (String method : redemptionMethods) {
                JsonObject r = new JsonObject();
                r.addProperty("RedemptionMethod", method);
                methods.add(r);
            }
            o.add("RedemptionMethodList", Json.GSON.toJsonTree(methods));
            o.addProperty("DiscountProvider", discountProvider);
            o.addProperty("DiscountOfferId", discountOfferId);
            o.addProperty("Id", String.valueOf(discountOfferId));
            o.addProperty("OfferTextShort", offerTextShort);
            o.addProperty("Terms", terms);
            o.addProperty("IsDetailRequired", detailRequired);
            if (m != null) {
                o.addProperty("LogoUrl", m.logoUrl);
                o.addProperty("LocationName", m.merchantName);
                o.add("Address", m.address());
                o.addProperty("TollFreePhone", m.phoneNumber);
                o.addProperty("Category", m.category);
                o.addProperty("SubCategory", m.subCategory);
            }
            return o;
        }
    }

    static final class RedemptionRow {
        int redemptionId;
        int discountOfferId;
        int method;
        String date;
        BigDecimal amountSaved;
        Integer resultType;
    }

    /** A "had a problem" report: the redemption and the size of its photo. */
    public static final class Issue {
        public int redemptionId;
        public int bytes;
    }
}
