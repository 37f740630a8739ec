/*
 * Accumulates floats in a growable array. position counts the used slots and starts at the initial
 * array's length, b ensures capacity, and a returns a copy trimmed to position.
 */
package unnamed;

import java.util.Arrays;

public final class FloatArrayBuilder extends p23<float[]> {
    public float[] buffer;
    public int position;

    public FloatArrayBuilder(float[] bufferWithData) {
        this.buffer = bufferWithData;
        this.position = bufferWithData.length;
        // Reserves room for at least 10 floats; a longer initial array is kept as it is.
        b(10);
    }

    @Override
    public int d() {
        return this.position;
    }

    @Override
    public Object a() {
        float[] copyOf = Arrays.copyOf(this.buffer, this.position);
        return copyOf;
    }

    // Grows the buffer to at least the requested size, doubling it when that is larger.
    @Override
    public void b(int requiredSize) {
        float[] current = this.buffer;
        if (current.length < requiredSize) {
            int doubledSize = current.length * 2;
            // A length of 10 needing 11 grows to 20; needing 25 grows to 25. A zero-length buffer
            // always grows to exactly the requested size.
            float[] copyOf = Arrays.copyOf(current, requiredSize < doubledSize ? doubledSize : requiredSize);
            this.buffer = copyOf;
        }
    }
}
