package unnamed;

import java.io.IOException;

public class DoubleArrayAdapter implements JsonValueWriter<double[]> {
    /**
     * Neither the writer nor the style is used; output depends only on the array values.
     */
    public DoubleArrayAdapter(JsonWriter writer) {
    }

    @Override
    public void write(Object value, Appendable out, JsonStyle style) throws IOException {
        double[] values = (double[]) value;
        // Suppresses the comma before the first item; an empty array writes [].
        boolean first = true;
        out.append('[');
        int length = values.length;
        for (int index = 0; index < length; index++) {
            double item = values[index];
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
