package stubserver;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Every member, seeded from members.json; features look members up here by id or e-mail. */
public final class Members {

    private final Map<String, Member> byId = new LinkedHashMap<>();
    private int lastNumericId;

    synchronized void reset(Seed seed) {
        byId.clear();
        lastNumericId = 0;
        List<Member> seeded = seed.read("members.json", new TypeToken<List<Member>>() { }.getType());
        for (Member m : seeded) {
            put(m);
        }
    }

    public synchronized Member byId(String memberId) {
        return memberId == null ? null : byId.get(memberId);
    }

    /** E-mail addresses match without regard to case or surrounding spaces. */
    public synchronized Member byEmail(String email) {
        if (email == null) {
            return null;
        }
        String wanted = email.trim().toLowerCase(Locale.ROOT);
        for (Member m : byId.values()) {
            if (m.email != null && m.email.toLowerCase(Locale.ROOT).equals(wanted)) {
                return m;
            }
        }
        return null;
    }

    /** Stores a new member under the next free numeric id, which it returns. */
    public synchronized String add(Member m) {
        m.memberId = String.valueOf(lastNumericId + 1);
        put(m);
        return m.memberId;
    }

    public synchronized List<Member> all() {
        return new ArrayList<>(byId.values());
    }

    private void put(Member m) {
        byId.put(m.memberId, m);
        try {
            lastNumericId = Math.max(lastNumericId, Integer.parseInt(m.memberId));
        } catch (NumberFormatException ignored) {
            // a non-numeric seed id takes no part in numbering
        }
    }
}
