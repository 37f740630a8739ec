package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Home area: the member's benefit grid (by benefit package), CMS benefit pages, health providers
 * near a point, and the two benefit sign-ons (loan payment, identity monitoring), whose one-time
 * tokens the SSO landing pages take back.
 */
public final class HomeEndpoints implements Endpoints {

    /** A provider location of the seed file. */
    public static final class Provider {
        String kind;
        String name;
        String street;
        String city;
        String state;
        String zipCode;
        double latitude;
        double longitude;
        String phoneNumber;
    }

    /** One issued sign-on: for whom, which benefit, used yet. */
    public static final class SignOn {
        public final String memberId;
        public final String benefit;
        public boolean used;

        SignOn(String memberId, String benefit) {
            this.memberId = memberId;
            this.benefit = benefit;
        }
    }

    private static final double EARTH_RADIUS_MILES = 3958.8;
    private final SecureRandom random = new SecureRandom();
    private Map<String, JsonArray> menus = new LinkedHashMap<>();
    private JsonArray upgradeMenuIds = new JsonArray();
    private Map<String, JsonObject> pages = new LinkedHashMap<>();
    private List<Provider> providers = new ArrayList<>();
    private final Map<String, SignOn> signOns = new LinkedHashMap<>();

    @Override
    public void register(Router router) {
        router.get("/api/members/{memberId}/menu-items", this::menuItems)
                .get("/api/cms/pages/{pageName}", this::page)
                .get("/api/members/{memberId}/benefits/{locationType}/locations", this::locations)
                .post("/api/members/{memberId}/benefits/loan-payment/authenticate", this::loanPayment)
                .post("/api/members/{memberId}/benefits/identity-monitoring/authenticate", this::identityMonitoring)
                .post("/sso/loan-payment", ex -> landing(ex, "loan-payment",
                        formValue(new String(ex.bodyBytes(), StandardCharsets.UTF_8), "SAMLResponse")))
                .get("/sso/identity-monitoring", ex -> landing(ex, "identity-monitoring", ex.query("token")));
    }

    @Override
    public void reset(Seed seed) {
        JsonObject data = seed.json("home.json").getAsJsonObject();
        menus = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("menus").entrySet()) {
            menus.put(e.getKey(), e.getValue().getAsJsonArray());
        }
        upgradeMenuIds = data.getAsJsonArray("upgradeMenuIds");
        pages = new LinkedHashMap<>();
        for (JsonElement page : data.getAsJsonArray("cmsPages")) {
            pages.put(page.getAsJsonObject().get("PageName").getAsString(), page.getAsJsonObject());
        }
        providers = Json.GSON.fromJson(data.get("providers"), new TypeToken<List<Provider>>() { }.getType());
        signOns.clear();
    }

    /** The sign-ons issued so far, by token. */
    public synchronized Map<String, SignOn> signOns() {
        return new LinkedHashMap<>(signOns);
    }

    private Object menuItems(Exchange ex) {
        Member m = ex.pathMember();
        JsonArray menu = menus.get(String.valueOf(m.benefitPackageId));
        if (menu == null) {
            throw ApiError.notFound("No menu for benefit package " + m.benefitPackageId);
        }
        JsonArray items = new JsonArray();
        for (JsonElement item : menu) {
            // The upgrade tiles are only for sample members: premium members have nothing to upgrade to.
            if (m.memberType == Member.PREMIUM && upgradeMenuIds.contains(item.getAsJsonObject().get("MenuId"))) {
                continue;
            }
            items.add(item.deepCopy());
        }
        JsonObject reply = new JsonObject();
        reply.add("MenuItems", items);
        return reply;
    }

    private Object page(Exchange ex) {
        ex.member();
        JsonObject page = pages.get(ex.pathParam("pageName"));
        if (page == null) {
            throw ApiError.notFound("CMS page " + ex.pathParam("pageName"));
        }
        JsonArray list = new JsonArray();
        list.add(page.deepCopy());
        JsonObject reply = new JsonObject();
        reply.add("CmsPages", list);
        return reply;
    }

    private Object locations(Exchange ex) {
        ex.pathMember();
        String kind = ex.pathParam("locationType").toLowerCase(Locale.ROOT);
        double lat = Double.parseDouble(require(ex, "latitude"));
        double lon = Double.parseDouble(require(ex, "longitude"));
        int pageNumber = ex.queryInt("pageNumber", 1);
        int pageSize = ex.queryInt("pageSize", 50);
        if (pageNumber < 1 || pageSize < 1) {
            throw ApiError.badRequest("pageNumber and pageSize start at 1");
        }
        String town = ex.query("location");
        List<JsonObject> found = new ArrayList<>();
        for (Provider p : providers) {
            if (!p.kind.equals(kind)) {
                continue;
            }
            if (town != null && !town.isEmpty() && !p.city.equalsIgnoreCase(town.trim()) && !p.zipCode.equals(town.trim())) {
                continue;
            }
            found.add(providerJson(p, distanceMiles(lat, lon, p.latitude, p.longitude)));
        }
        if ("Distance".equalsIgnoreCase(ex.query("orderBy"))) {
            found.sort(Comparator.comparingDouble(o -> o.get("Distance").getAsDouble()));
        }
        JsonArray page = new JsonArray();
        int from = (pageNumber - 1) * pageSize;
        for (int i = from; i < Math.min(found.size(), from + pageSize); i++) {
            page.add(found.get(i));
        }
        return page;
    }

    private Object loanPayment(Exchange ex) {
        Member m = ex.pathMember();
        String token = issue(m.memberId, "loan-payment");
        JsonObject reply = new JsonObject();
        reply.addProperty("SsoUri", baseUrl(ex) + "sso/loan-payment");
        reply.addProperty("SamlKey", "SAMLResponse");
        reply.addProperty("SamlValue", token);
        return reply;
    }

    private Object identityMonitoring(Exchange ex) {
        Member m = ex.pathMember();
        JsonObject reply = new JsonObject();
        reply.addProperty("RedirectUrl", baseUrl(ex) + "sso/identity-monitoring?token=" + issue(m.memberId, "identity-monitoring"));
        return reply;
    }

    /** An SSO landing page: takes a token once, for the benefit it was issued for. */
    private Object landing(Exchange ex, String benefit, String token) {
        SignOn signOn = token == null ? null : signOns.get(token);
        if (signOn == null || signOn.used || !signOn.benefit.equals(benefit)) {
            throw ApiError.unauthorized("Unknown or used sign-on token");
        }
        signOn.used = true;
        Member m = ex.server.members().byId(signOn.memberId);
        return new StubServer.Page("<html><body><h1>" + benefit + "</h1><p>Signed in as "
                + StubServer.Page.text(m.firstName + " " + m.lastName) + " (member " + m.memberId + ")</p></body></html>");
    }

    private String issue(String memberId, String benefit) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        signOns.put(token, new SignOn(memberId, benefit));
        return token;
    }

    private static JsonObject providerJson(Provider p, double distance) {
        JsonObject address = new JsonObject();
        address.addProperty("Street", p.street);
        address.addProperty("City", p.city);
        address.addProperty("State", p.state);
        address.addProperty("ZipCode", p.zipCode);
        address.addProperty("Latitude", p.latitude);
        address.addProperty("Longitude", p.longitude);
        JsonObject contact = new JsonObject();
        contact.addProperty("PhoneNumber", p.phoneNumber);
        JsonObject o = new JsonObject();
        o.addProperty("Name", p.name);
        o.add("Address", address);
        o.addProperty("Distance", Math.round(distance * 10.0) / 10.0);
        o.addProperty("Latitude", p.latitude);
        o.addProperty("Longitude", p.longitude);
        o.add("Contact", contact);
        return o;
    }

    static double distanceMiles(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_MILES * Math.asin(Math.sqrt(a));
    }

    private static String require(Exchange ex, String name) {
        String value = ex.query(name);
        if (value == null || value.isEmpty()) {
            throw ApiError.badRequest(name + " is required");
        }
        return value;
    }

    private static String baseUrl(Exchange ex) {
        return "http://127.0.0.1:" + ex.server.port() + "/";
    }

    private static String formValue(String form, String key) {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && java.net.URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(key)) {
                return java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }
}
