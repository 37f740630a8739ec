package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Rewards badges: the catalog from badges.json, each marked earned (with its date) for the members
 * who earned it. GET /api/members/{memberId}/badges answers the signed-in member's list in order.
 */
public final class BadgesEndpoints implements Endpoints {

    private JsonArray catalog;
    /** member id → (badge id → earned date). */
    private final Map<String, Map<String, String>> earned = new LinkedHashMap<>();

    @Override
    public void register(Router router) {
        router.get("/api/members/{memberId}/badges", this::badges);
    }

    @Override
    public synchronized void reset(Seed seed) {
        JsonObject data = seed.json("badges.json").getAsJsonObject();
        catalog = data.getAsJsonArray("badges").deepCopy();
        earned.clear();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("earned").entrySet()) {
            Map<String, String> dates = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> b : e.getValue().getAsJsonObject().entrySet()) {
                dates.put(b.getKey(), b.getValue().getAsString());
            }
            earned.put(e.getKey(), dates);
        }
    }

    /** Marks a badge earned by a member (for tests and the README's run). */
    public synchronized void award(String memberId, String badgeId, String date) {
        earned.computeIfAbsent(memberId, k -> new LinkedHashMap<>()).put(badgeId, date);
    }

    private synchronized Object badges(Exchange ex) {
        Member m = ex.pathMember();
        Map<String, String> mine = earned.getOrDefault(m.memberId, Map.of());
        JsonArray reply = new JsonArray();
        for (JsonElement e : catalog) {
            JsonObject badge = e.getAsJsonObject().deepCopy();
            String date = mine.get(badge.get("id").getAsString());
            badge.addProperty("IsEarned", date != null);
            if (date != null) {
                badge.addProperty("EarnedDate", date);
            }
            reply.add(badge);
        }
        return reply;
    }
}
