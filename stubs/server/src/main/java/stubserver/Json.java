package stubserver;

import com.google.gson.Gson;

/** The one Gson the server reads and writes with. Nulls are left out, so the app's defaults stand. */
public final class Json {
    public static final Gson GSON = new Gson();

    private Json() {
    }
}
