/*
 * Writes a short array as a JSON array of decimal numbers for json-smart, so {1, -2, 3} becomes
 * [1,-2,3]; the JsonWriter passed to the constructor is not kept.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;
import net.minidev.json.reader.JsonWriterI;
import net.minidev.json.reader.JsonWriter;
import net.minidev.json.JSONStyle;

public class ShortArraySerializer implements JsonWriterI<short[]> {
    public ShortArraySerializer(JsonWriter config) {
    }

    @Override
    public void writeJSONString(short[] obj, Appendable appendable, JSONStyle customizer) throws IOException {
        short[] values = (short[]) obj;
        // The style must be non-null but is otherwise unused, since numbers need no quoting.
        Objects.requireNonNull(customizer);
        appendable.append('[');
        boolean started = false;
        for (short s : values) {
            if (!started) {
                started = true;
            } else {
                appendable.append(',');
            }
            appendable.append(Short.toString(s));
        }
        appendable.append(']');
    }
}
