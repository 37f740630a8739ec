/*
 * Wraps a char array as a growable buffer whose used length, size, is kept apart from its
 * capacity; a returns a copy cut to size.
 */
package unnamed;

import java.util.Arrays;

public final class CharArrayBuilder extends p23<char[]> {
    public char[] buffer;
    public int size;

    public CharArrayBuilder(char[] bufferWithData) {
        ct1.f(bufferWithData, "bufferWithData");
        this.buffer = bufferWithData;
        this.size = bufferWithData.length;
        // Reserves room for at least 10 chars: a 3-char input doubles to 6, which is under 10, so
        // it grows to 10 while size stays 3.
        b(10);
    }

    @Override
    public int d() {
        return this.size;
    }

    @Override
    public Object a() {
        char[] cArr = this.buffer;
        int i = this.size;
        char[] copyOf = Arrays.copyOf(cArr, i);
        ct1.e(copyOf, "java.util.Arrays.copyOf(this, newSize)");
        return copyOf;
    }

    @Override
    public void b(int i) {
        if (this.buffer.length < i) {
            // Grows to the larger of the request and double the current capacity.
            int length = this.buffer.length * 2;
            if (i < length) {
                i = length;
            }
            char[] copyOf = Arrays.copyOf(this.buffer, i);
            ct1.e(copyOf, "java.util.Arrays.copyOf(this, newSize)");
            this.buffer = copyOf;
        }
    }
}
