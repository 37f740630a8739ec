/*
 * Wraps a byte array with value semantics: equality, hash and string form all come from the
 * array's contents rather than its identity. The constructor rejects null and stores the array as
 * given, without copying it.
 */
package unnamed;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ByteString {
    public static final ByteString NULL = null;
    public static final ByteString EMPTY = new ByteString(new byte[0]);
    public final byte[] bytes;

    public ByteString(byte[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        // The array is shared with the caller, so changing its contents later changes equals and
        // hashCode of this instance.
        this.bytes = array;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof ByteString) && Arrays.equals(this.bytes, ((ByteString) obj).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    @Override
    public String toString() {
        String s = Arrays.toString(this.bytes);
        Intrinsics.checkNotNullExpressionValue(s, "java.util.Arrays.toString(this)");
        return s;
    }
}
