package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

/** The seed data: JSON files on the class path under /stubserver/seed/ (one file per feature). */
public final class Seed {

    /** The whole file, parsed. */
    public JsonElement json(String file) {
        String name = "/stubserver/seed/" + file;
        try (InputStream in = Seed.class.getResourceAsStream(name)) {
            if (in == null) {
                throw new IllegalStateException("seed file missing from the class path: " + name);
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The whole file, read as the given type (e.g. a TypeToken's type for lists and maps). */
    public <T> T read(String file, Type type) {
        return Json.GSON.fromJson(json(file), type);
    }
}
