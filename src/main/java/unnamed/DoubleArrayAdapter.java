/*
 * Serializes a double array as JSON array text, ignoring both the style argument and the writer
 * passed at construction.
 */
package unnamed;

import java.io.IOException;
import net.minidev.json.reader.JsonWriter;
import net.minidev.json.reader.JsonWriterI;
import net.minidev.json.JSONStyle;

public class DoubleArrayAdapter implements JsonWriterI<double[]> {
    public DoubleArrayAdapter(JsonWriter writer) {
    }

    @Override
    public void writeJSONString(double[] value, Appendable out, JSONStyle style) throws IOException {
        double[] values = (double[]) value;
        boolean first = true;
        out.append('[');
        int length = values.length;
        for (int index = 0; index < length; index++) {
            double item = values[index];
            // The first flag puts commas only between items, so {1.0, 2.5} gives [1.0,2.5] and an
            // empty array gives [].
            if (first) {
                first = false;
            } else {
                out.append(',');
            }
            out.append(Double.toString(item));
        }
        out.append(']');
    }
}
