package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The merchants and discounts part of the stand-in server, as the app's services call it. */
public class MerchantsEndpointsTest {

    private final HttpClient client = HttpClient.newHttpClient();
    private StubServer server;
    private String token;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        token = login("dev.dev@galnevio.test", "DevDev100!");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void localMerchantsComeNearestFirstAndSearchCanFindNothing() throws Exception {
        JsonArray near = call("GET", "/api/members/1002/merchants?pageNumber=1&pageSize=50&discountOfferType=Mobile"
                + "&latitude=30.2637&longitude=-97.7446&orderBy=Distance", null, 200).getAsJsonArray();
        assertEquals("Congress Avenue Diner", near.get(0).getAsJsonObject().get("MerchantName").getAsString());
        double last = -1;
        for (JsonElement m : near) {
            double d = m.getAsJsonObject().get("Distance").getAsDouble();
            assertTrue(d >= last);
            last = d;
        }
        assertEquals(0, call("GET", "/api/members/1002/merchants?pageNumber=1&pageSize=50&discountOfferType=Mobile"
                + "&query=nosuchplace", null, 200).getAsJsonArray().size());
    }

    @Test
    public void favoriteShowsInFavoritesOnlyUntilRemoved() throws Exception {
        String favorites = "/api/members/1002/merchants?discountOfferType=Mobile&isForFavoriteOnly=True";
        int id = call("POST", "/api/members/1002/favorites", "{\"discountLocationId\":202}", 200)
                .getAsJsonObject().get("FavoriteId").getAsInt();
        JsonArray list = call("GET", favorites, null, 200).getAsJsonArray();
        assertEquals(1, list.size());
        assertEquals(id, list.get(0).getAsJsonObject().get("FavoriteId").getAsInt());
        call("DELETE", "/api/members/1002/favorites/" + id, null, 200);
        assertEquals(0, call("GET", favorites, null, 200).getAsJsonArray().size());
    }

    @Test
    public void redemptionSavingsAddUpByPeriodAndReportTakesAPhoto() throws Exception {
        int id = call("POST", "/api/members/1002/discount-offers/9001/redemptions", "{\"redemptionMethod\":\"1\"}", 201)
                .getAsJsonObject().get("redemptionId").getAsInt();
        call("PATCH", "/api/members/1002/redemptions/" + id, "{\"AmountSaved\":4.50,\"ResultType\":1}", 200);
        String today = new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date());
        assertEquals(4.5, call("GET", "/api/members/1002/redemptions?startDate=" + today + "&endDate=" + today, null, 200)
                .getAsJsonObject().get("TotalAmountSaved").getAsDouble(), 0.001);
        assertEquals(0, call("GET", "/api/members/1002/redemptions?startDate=01/01/2000&endDate=12/31/2000", null, 200)
                .getAsJsonObject().get("TotalAmountSaved").getAsDouble(), 0.001);

        String boundary = "b0undary";
        String multipart = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"image\"; filename=\"p.jpg\"\r\n"
                + "Content-Type: image/jpeg\r\n\r\nJPEGDATA\r\n--" + boundary + "--\r\n";
        HttpResponse<String> upload = client.send(request("POST", "/api/members/1002/redemptions/" + id + "/redemption-issue",
                multipart).header("Content-Type", "multipart/form-data; boundary=" + boundary).build(),
                HttpResponse.BodyHandlers.ofString());
        assertEquals(200, upload.statusCode());
        assertEquals(8, server.feature(MerchantsEndpoints.class).issues().get(0).bytes);
    }

    @Test
    public void sampleMemberReachesTheCouponLimitAndFuelNeedsFuelRewards() throws Exception {
        token = login("dev.release@galnevio.test", "DevRelease110!");
        String redeem = "/api/members/1003/discount-offers/9003/redemptions";
        call("POST", redeem, "{\"redemptionMethod\":\"1\"}", 201);
        call("POST", redeem, "{\"redemptionMethod\":\"1\"}", 201);
        assertEquals(MerchantsEndpoints.COUPON_LIMIT, call("POST", redeem, "{\"redemptionMethod\":\"1\"}", 400)
                .getAsJsonObject().get("code").getAsInt());
        assertEquals(MerchantsEndpoints.FUEL_NOT_ACTIVE, call("POST", "/api/members/1003/discount-offers/9005/redemptions",
                "{\"redemptionMethod\":\"1\"}", 400).getAsJsonObject().get("code").getAsInt());
    }

    @Test
    public void referralIsKeptWithTheMember() throws Exception {
        call("POST", "/api/Merchants/referral", "{\"BusinessName\":\"Corner Cafe\",\"City\":\"Austin\"}", 200);
        assertEquals("1002", server.feature(MerchantsEndpoints.class).referrals().get(0).get("MemberId").getAsString());
        call("POST", "/api/Merchants/referral", "{\"BusinessName\":\" \"}", 400);
    }

    private String login(String email, String password) throws Exception {
        HttpResponse<String> r = client.send(request("POST", "/api/accounts/login",
                "{\"UserName\":\"" + email + "\",\"Password\":\"" + password + "\"}").build(),
                HttpResponse.BodyHandlers.ofString());
        return JsonParser.parseString(r.body()).getAsJsonObject().get("AccessToken").getAsString();
    }

    private JsonElement call(String method, String path, String body, int status) throws Exception {
        HttpRequest.Builder b = request(method, path, body);
        if (body != null) {
            b.header("Content-Type", "application/json");
        }
        HttpResponse<String> r = client.send(b.build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(r.body(), status, r.statusCode());
        return JsonParser.parseString(r.body());
    }

    private HttpRequest.Builder request(String method, String path, String body) {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.baseUrl() + path.substring(1)))
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        if (token != null) {
            b.header("AccessToken", token);
        }
        return b;
    }
}
