package stubserver;

import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** One request as a handler sees it: path and query parameters, headers, JSON body, the signed-in member. */
public final class Exchange {

    public final StubServer server;
    private final HttpExchange http;
    private final Map<String, String> pathParams;
    private final Map<String, String> query;
    private byte[] body;
    private int status = 200;

    Exchange(StubServer server, HttpExchange http, Map<String, String> pathParams) {
        this.server = server;
        this.http = http;
        this.pathParams = pathParams;
        this.query = parseQuery(http.getRequestURI().getRawQuery());
    }

    public String method() {
        return http.getRequestMethod();
    }

    public String path() {
        return http.getRequestURI().getPath();
    }

    /** A {name} segment of the route's pattern. */
    public String pathParam(String name) {
        return pathParams.get(name);
    }

    /** A query parameter, or null when absent. */
    public String query(String name) {
        return query.get(name);
    }

    /** A query parameter as an int, or the fallback when absent; 400 when not a number. */
    public int queryInt(String name, int fallback) {
        String value = query.get(name);
        if (value == null || value.isEmpty()) {
            return fallback;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw ApiError.badRequest(name + " must be a number");
        }
    }

    public Map<String, String> queryParams() {
        return query;
    }

    /** A request header, or null when absent (or sent empty). */
    public String header(String name) {
        String value = http.getRequestHeaders().getFirst(name);
        return value == null || value.isEmpty() ? null : value;
    }

    public byte[] bodyBytes() {
        if (body == null) {
            try {
                body = http.getRequestBody().readAllBytes();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return body;
    }

    /** The JSON body read as the given type; 400 when it is missing or not JSON. */
    public <T> T body(Class<T> type) {
        String text = new String(bodyBytes(), StandardCharsets.UTF_8);
        T value;
        try {
            value = Json.GSON.fromJson(text, type);
        } catch (JsonParseException e) {
            throw ApiError.badRequest("The request body is not valid JSON");
        }
        if (value == null) {
            throw ApiError.badRequest("The request body is empty");
        }
        return value;
    }

    /** Sets the HTTP status of a successful answer (200 unless set). */
    public void status(int status) {
        this.status = status;
    }

    int status() {
        return status;
    }

    /**
     * The member the AccessToken header was issued to; 401 when the header is missing, expired or
     * not signed by this server, or when the member no longer exists.
     */
    public Member member() {
        String token = header("AccessToken");
        if (token == null) {
            throw ApiError.unauthorized("No AccessToken header");
        }
        String memberId = server.tokens().memberOfAccessToken(token);
        if (memberId == null) {
            throw ApiError.unauthorized("The access token is expired or invalid");
        }
        Member member = server.members().byId(memberId);
        if (member == null) {
            throw ApiError.unauthorized("The access token's member does not exist");
        }
        return member;
    }

    /** The signed-in member, who must be the one named by the {memberId} path segment (403 otherwise). */
    public Member pathMember() {
        Member member = member();
        if (!member.memberId.equals(pathParam("memberId"))) {
            throw new ApiError(403, ApiError.FORBIDDEN, "Error", "Not allowed",
                    "The access token belongs to member " + member.memberId);
        }
        return member;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }
}
