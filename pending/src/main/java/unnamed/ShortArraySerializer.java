package unnamed;

import java.io.IOException;
import java.util.Objects;

public class ShortArraySerializer implements bb1<short[]> {
    public ShortArraySerializer(wa1 config) {
    }

    /**
     * Writes each short in decimal inside brackets, with no spaces, so {1,-2} becomes [1,-2].
     */
    @Override
    public void a(Object obj, Appendable appendable, ba1 customizer) throws IOException {
        short[] values = (short[]) obj;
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
