/*
 * A list of arbitrary objects that renders itself as a JSON array through json-smart. Every
 * writing and string method goes through writeIterable, which emits the brackets and commas,
 * writes a literal null for null elements and passes every other element to
 * JSONValue.writeJSONString with the chosen style. Methods that take no style use
 * JSONValue.COMPRESSION, and the String-returning ones write into a StringBuilder and drop the
 * checked IOException.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import net.minidev.json.JSONAwareEx;
import net.minidev.json.JSONStreamAwareEx;
import net.minidev.json.JSONStyle;
import net.minidev.json.JSONValue;

public class JsonArray2 extends ArrayList<Object> implements List<Object>, JSONAwareEx, JSONStreamAwareEx {
    private static final long serialVersionUID = 9106884089231309568L;

    /**
     * A null iterable is written as the bare word null rather than [], and null elements are
     * written as null without reaching JSONValue.writeJSONString.
     */
    public static void writeIterable(Iterable<? extends Object> iterable, Appendable appendable, JSONStyle customizer) throws IOException {
        if (iterable == null) {
            appendable.append("null");
            return;
        }
        // The style is checked only after the null-iterable case, so a null iterable with a null
        // style still writes null rather than throwing.
        Objects.requireNonNull(customizer);
        appendable.append('[');
        // first suppresses the comma before the first element: for elements 1, null, "a" the
        // output grows as [ then 1 then ,null then , plus the element written by JSONValue, then
        // ].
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
                JSONValue.writeJSONString(obj, appendable, customizer);
            }
        }
        appendable.append(']');
    }

    @Override
    public void writeJSONString(Appendable appendable) throws IOException {
        writeIterable(this, appendable, JSONValue.COMPRESSION);
    }

    @Override
    public String toJSONString(JSONStyle customizer) {
        StringBuilder sb = new StringBuilder();
        // StringBuilder's own append calls do not throw IOException; the empty catch exists
        // because writeIterable declares it.
        try {
            writeIterable(this, sb, customizer);
        } catch (IOException unused) {
        }
        return sb.toString();
    }

    @Override
    public String toJSONString() {
        JSONStyle defaultKeyCustomizer = JSONValue.COMPRESSION;
        StringBuilder sb = new StringBuilder();
        try {
            writeIterable(this, sb, defaultKeyCustomizer);
        } catch (IOException unused) {
        }
        return sb.toString();
    }

    @Override
    public void writeJSONString(Appendable appendable, JSONStyle customizer) throws IOException {
        writeIterable(this, appendable, customizer);
    }

    @Override
    public String toString() {
        // Gives the same compressed JSON text as toJSONString() in place of ArrayList's usual
        // bracketed form.
        JSONStyle customizer = JSONValue.COMPRESSION;
        StringBuilder sb = new StringBuilder();
        try {
            writeIterable(this, sb, customizer);
        } catch (IOException unused) {
        }
        return sb.toString();
    }
}
