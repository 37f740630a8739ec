package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Access tokens are JWTs (HS256 with a key made per run; payload sub = member id, exp in epoch
 * seconds). Refresh tokens are random strings remembered until logout or reset.
 */
public final class Tokens {

    private static final Base64.Encoder B64 = Base64.getUrlEncoder().withoutPadding();
    private static final String HEADER = B64.encodeToString(
            "{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));

    private final SecureRandom random = new SecureRandom();
    private final byte[] key = new byte[32];
    private final Map<String, String> refreshTokens = new HashMap<>();
    private volatile long accessTokenLifetimeSeconds = 3600;

    public Tokens() {
        random.nextBytes(key);
    }

    /** Lifetime of access tokens issued from now on; 0 makes them expired on arrival. */
    public void setAccessTokenLifetimeSeconds(long seconds) {
        accessTokenLifetimeSeconds = seconds;
    }

    public synchronized String issueAccessToken(String memberId) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject payload = new JsonObject();
        payload.addProperty("sub", memberId);
        payload.addProperty("iat", now);
        payload.addProperty("exp", now + accessTokenLifetimeSeconds);
        payload.addProperty("jti", randomString(8));
        String unsigned = HEADER + "." + B64.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8));
        return unsigned + "." + sign(unsigned);
    }

    /** The member id of a well-signed, unexpired access token, else null. */
    public String memberOfAccessToken(String token) {
        String[] parts = token.split("\\.");
        if (parts.length != 3 || !HEADER.equals(parts[0])) {
            return null;
        }
        byte[] expected = sign(parts[0] + "." + parts[1]).getBytes(StandardCharsets.US_ASCII);
        if (!MessageDigest.isEqual(expected, parts[2].getBytes(StandardCharsets.US_ASCII))) {
            return null;
        }
        JsonObject payload;
        try {
            payload = JsonParser.parseString(
                    new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IllegalArgumentException | JsonParseException | IllegalStateException e) {
            return null;
        }
        long now = System.currentTimeMillis() / 1000;
        if (now >= payload.get("exp").getAsLong()) {
            return null;
        }
        return payload.get("sub").getAsString();
    }

    public synchronized String issueRefreshToken(String memberId) {
        String token = randomString(32);
        refreshTokens.put(token, memberId);
        return token;
    }

    /** The member a live refresh token belongs to, else null. */
    public synchronized String memberOfRefreshToken(String token) {
        return refreshTokens.get(token);
    }

    public synchronized void revokeRefreshToken(String token) {
        refreshTokens.remove(token);
    }

    synchronized void clear() {
        refreshTokens.clear();
        random.nextBytes(key);
    }

    private String randomString(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return B64.encodeToString(b);
    }

    private String sign(String unsigned) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            synchronized (key) {
                mac.init(new SecretKeySpec(key, "HmacSHA256"));
            }
            return B64.encodeToString(mac.doFinal(unsigned.getBytes(StandardCharsets.US_ASCII)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
