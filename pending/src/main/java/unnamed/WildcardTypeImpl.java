/*
 * Implements the reflection WildcardType from at most one upper and one lower bound.
 * getUpperBounds substitutes Object.class for a null upper bound, and both equals and hashCode are
 * built from the two bound arrays. As a result a null upper bound equals an explicit Object.class
 * bound, and comparison works with any other WildcardType. getTypeName gives precedence to the
 * lower bound.
 */
package unnamed;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Arrays;

/** Unbounded (with an implicit {@code Object} upper bound) when both parameters are null. */
public final class WildcardTypeImpl implements WildcardType, Type {
    public static final Marker2 MARKER = new Marker2(null);
    /**
     * UNBOUNDED reports Object.class as its upper bound and prints as "?".
     */
    public static final WildcardTypeImpl UNBOUNDED = new WildcardTypeImpl(null, null);

    public final Type upperBound;
    public final Type lowerBound;

    public WildcardTypeImpl(
            Type upperBound,
            Type lowerBound) {
        this.upperBound = upperBound;
        this.lowerBound = lowerBound;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof WildcardType)) {
            return false;
        }
        WildcardType other = (WildcardType) obj;
        return Arrays.equals(getUpperBounds(), other.getUpperBounds())
                && Arrays.equals(getLowerBounds(), other.getLowerBounds());
    }

    @Override
    public Type[] getLowerBounds() {
        if (lowerBound == null) {
            return new Type[0];
        }
        return new Type[] {lowerBound};
    }

    @Override
    public String getTypeName() {
        if (lowerBound != null) {
            return "? super " + lv1.a(lowerBound);
        }
        // Prints plain "?" when upperBound is null or when Intrinsics.b matches it against
        // Object.class.
        if (upperBound == null || Intrinsics.b(upperBound, Object.class)) {
            return "?";
        }
        return "? extends " + lv1.a(upperBound);
    }

    @Override
    public Type[] getUpperBounds() {
        return new Type[] {(upperBound != null) ? upperBound : Object.class};
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(getUpperBounds()) ^ Arrays.hashCode(getLowerBounds());
    }

    @Override
    public String toString() {
        return getTypeName();
    }

    public static final class Marker2 {
        public Marker2(xs1 marker) {}
    }
}
