package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class StubServerTest {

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

    @Test
    public void loginGivesExpiringJwtAndRefreshGivesNewOne() throws Exception {
        server.tokens().setAccessTokenLifetimeSeconds(0);
        JsonObject login = json(send("POST", "/api/accounts/login",
                "{\"UserName\":\"sales.demo@galnevio.test\",\"Password\":\"SalesDemo1!\"}", null, null), 200);
        String access = login.get("AccessToken").getAsString();
        String refresh = login.get("RefreshToken").getAsString();
        String payload = new String(Base64.getUrlDecoder().decode(access.split("\\.")[1]), StandardCharsets.UTF_8);
        assertEquals("1001", JsonParser.parseString(payload).getAsJsonObject().get("sub").getAsString());

        String cms = "/api/members/1001/password/cms?pageName=ChangePasswordLogin";
        assertEquals(401, send("GET", cms, null, access, null).statusCode());

        server.tokens().setAccessTokenLifetimeSeconds(60);
        String fresh = json(send("POST", "/api/accounts/accesstoken", "", null, refresh), 200)
                .get("AccessToken").getAsString();
        assertEquals(200, send("GET", cms, null, fresh, null).statusCode());

        send("POST", "/api/accounts/logout", "", fresh, refresh);
        assertEquals(401, send("POST", "/api/accounts/accesstoken", "", null, refresh).statusCode());
    }

    @Test
    public void wrongPasswordGivesTheErrorBody() throws Exception {
        JsonObject error = json(send("POST", "/api/accounts/login",
                "{\"UserName\":\"sales.demo@galnevio.test\",\"Password\":\"nope\"}", null, null), 400);
        assertEquals(ApiError.INVALID_CREDENTIALS, error.get("code").getAsInt());
        assertTrue(error.get("message").getAsString().length() > 0);
        assertTrue(error.has("developerMessage"));
    }

    @Test
    public void registrationCodeCreatesAMemberOnce() throws Exception {
        String create = "{\"RegistrationCode\":\"WELCOME2024\",\"Email\":\"%s\",\"FirstName\":\"Ana\",\"LastName\":\"Ruiz\","
                + "\"PhoneNumber\":\"5125550000\",\"Address\":{\"ZipCode\":\"78701\"},\"Password\":\"Secret1!\"}";
        json(send("POST", "/api/members", String.format(create, "ana@example.com"), null, null), 200);
        json(send("POST", "/api/accounts/login",
                "{\"UserName\":\"ana@example.com\",\"Password\":\"Secret1!\"}", null, null), 200);
        JsonObject again = json(send("POST", "/api/members", String.format(create, "bo@example.com"), null, null), 404);
        assertEquals(ApiError.INVALID_REGISTRATION_CODE, again.get("code").getAsInt());
    }

    private HttpResponse<String> send(String method, String path, String body, String access, String refresh)
            throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.baseUrl() + path.substring(1)))
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        if (access != null) {
            request.header("AccessToken", access);
        }
        if (refresh != null) {
            request.header("RefreshToken", refresh);
        }
        return client.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    private static JsonObject json(HttpResponse<String> response, int status) {
        assertEquals(response.body(), status, response.statusCode());
        return JsonParser.parseString(response.body()).getAsJsonObject();
    }
}
