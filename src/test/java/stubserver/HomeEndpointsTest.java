package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HomeEndpointsTest {

    private final HttpClient client = HttpClient.newHttpClient();
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    private HttpResponse<String> send(String method, String path, String token) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .method(method, HttpRequest.BodyPublishers.noBody());
        if (token != null) {
            b.header("AccessToken", token);
        }
        return client.send(b.build(), HttpResponse.BodyHandlers.ofString());
    }

    private boolean hasMenuId(String memberId, int menuId) throws Exception {
        String token = server.tokens().issueAccessToken(memberId);
        JsonArray items = JsonParser.parseString(send("GET", "api/members/" + memberId + "/menu-items", token).body())
                .getAsJsonObject().getAsJsonArray("MenuItems");
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("MenuId").getAsInt() == menuId) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void upgradeTileOnlyForSampleMembers() throws Exception {
        assertTrue(hasMenuId("1003", 13));
        assertFalse(hasMenuId("1004", 13));
        assertEquals(403, send("GET", "api/members/1003/menu-items", server.tokens().issueAccessToken("1001")).statusCode());
    }

    @Test
    public void providersNearestFirstAndPaged() throws Exception {
        String token = server.tokens().issueAccessToken("1001");
        String path = "api/members/1001/benefits/pharmacy/locations?latitude=30.5&longitude=-97.68&orderBy=Distance&pageSize=2";
        JsonArray first = JsonParser.parseString(send("GET", path + "&pageNumber=1", token).body()).getAsJsonArray();
        JsonArray second = JsonParser.parseString(send("GET", path + "&pageNumber=2", token).body()).getAsJsonArray();
        assertEquals("Round Rock Rx", first.get(0).getAsJsonObject().get("Name").getAsString());
        assertEquals(2, first.size());
        assertEquals("Houston Health Pharmacy", second.get(1).getAsJsonObject().get("Name").getAsString());
    }

    @Test
    public void signOnTokenWorksOnce() throws Exception {
        String token = server.tokens().issueAccessToken("1001");
        String url = JsonParser.parseString(send("POST", "api/members/1001/benefits/identity-monitoring/authenticate", token).body())
                .getAsJsonObject().get("RedirectUrl").getAsString();
        String landing = url.substring(server.baseUrl().length());
        assertEquals(200, send("GET", landing, null).statusCode());
        assertEquals(401, send("GET", landing, null).statusCode());
    }
}
