/*
 * Models an enum with one known constant, NULL_VALUE at 0, and an UNRECOGNIZED subclass for any
 * other number. Instances are compared and hashed by value alone. The converter searches a lazily
 * built list: an unknown number yields an unrecognized instance, while an unknown name throws.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class NullValue implements Message.Enum {

    public static final NullValueConverter CONVERTER = new NullValueConverter(null);

    /**
     * Built on first access by NullValueFactory and holding only the NULL_VALUE singleton, so
     * fromValue never finds an unrecognized instance in it.
     */
    public static final Lazy<List<NullValue>> VALUES = LazyKt.lazy(NullValueFactory.INSTANCE);

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof NullValue)) return false;
        // Names are ignored, so new UnrecognizedNullValue(0) equals the NULL_VALUE singleton.
        return ((NullValue) other).value == this.value;
    }

    public final String name;
    public final int value;

    public NullValue(int value, String name, DefaultConstructorMarker marker) {
        this.value = value;
        this.name = name;
    }

    // Special case for UNRECOGNIZED: the name is always dropped
    public NullValue(int value, String name, int flags) {
        int unusedMask = flags & 2;
        this.value = value;
        this.name = null;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        // A null name prints as UNRECOGNIZED, for example NullValue.UNRECOGNIZED(value=5).
        StringBuilder append = new StringBuilder("NullValue.")
                .append(name == null ? "UNRECOGNIZED" : name)
                .append("(value=")
                .append(value);
        return append.append(')').toString();
    }

    @Override
    public int hashCode() {
        return Integer.valueOf(value).hashCode();
    }

    public static final class NullValueSingleton extends NullValue {
        public static final NullValueSingleton INSTANCE = new NullValueSingleton();
        public NullValueSingleton() {
            super(0, "NULL_VALUE", null);
        }
    }

    public static final class NullValueConverter implements Message.Enum.Companion<NullValue> {
        public NullValueConverter(DefaultConstructorMarker marker) {}

        @Override
        public NullValue fromValue(int value) {
            // Unknown numbers never fail: fromValue(7) returns a new UnrecognizedNullValue(7)
            // instead of a shared instance.
            return VALUES.getValue().stream().filter((e) -> e.value == value).findFirst().orElseGet(() -> new UnrecognizedNullValue(value));
        }

        @Override
        public NullValue fromName(String name) {
            // Matching is exact and case-sensitive, and an unmatched name throws
            // IllegalArgumentException.
            return VALUES.getValue().stream().filter((e) -> name.equals(e.name)).findFirst().orElseThrow(() -> new IllegalArgumentException("No NullValue with name: " + name));
        }
    }

    public static final class UnrecognizedNullValue extends NullValue {
        public UnrecognizedNullValue(int value) {
            super(value, null, 2);
        }
    }
}
