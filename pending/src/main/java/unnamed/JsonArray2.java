package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class JsonArray2 extends ArrayList<Object> implements List<Object>, x91, aa1 {
    private static final long serialVersionUID = 9106884089231309568L;

    /**
     * A null iterable is written as the bare word null rather than [], and null elements are
     * written as null without reaching ca1.b.
     */
    public static void writeIterable(Iterable<? extends Object> iterable, Appendable appendable, ba1 customizer) throws IOException {
        if (iterable == null) {
            appendable.append("null");
            return;
        }
        // The customizer must be non-null even for an empty iterable.
        Objects.requireNonNull(customizer);
        appendable.append('[');
        // The comma goes before every element but the first, with no spaces, so 1 and 2 are
        // written as [1,2].
        boolean first = true;
        for (Object obj : iterable) {
            if (first) {
                first = false;
            } else {
                appendable.append(',');
            }
            if (obj == null) {
                appendable.append("null");
            } else {
                ca1.b(obj, appendable, customizer);
            }
        }
        appendable.append(']');
    }

    @Override
    public void a(Appendable appendable) throws IOException {
        writeIterable(this, appendable, ca1.a);
    }

    @Override
    public String e(ba1 customizer) {
        StringBuilder sb = new StringBuilder();
        try {
            writeIterable(this, sb, customizer);
        } catch (IOException unused) {
        }
        return sb.toString();
    }

    @Override
    public String f() {
        ba1 defaultKeyCustomizer = ca1.a;
        StringBuilder sb = new StringBuilder();
        try {
            writeIterable(this, sb, defaultKeyCustomizer);
        } catch (IOException unused) {
        }
        return sb.toString();
    }

    @Override
    public void g(Appendable appendable, ba1 customizer) throws IOException {
        writeIterable(this, appendable, customizer);
    }

    @Override
    public String toString() {
        ba1 customizer = ca1.a;
        StringBuilder sb = new StringBuilder();
        try {
            writeIterable(this, sb, customizer);
        } catch (IOException unused) {
        }
        return sb.toString();
    }
}
