/*
 * Encodes a pair of integers as two fixed-width unsigned big-endian fields, in the manner of a
 * DSA-style (r, s) signature, and decodes such a pair back. Each field is as wide as the unsigned
 * byte length of order. Every value must lie in [0, order). encode writes both halves through
 * writeFixedBytes, and decode splits the input in half and range-checks each half.
 */
package unnamed;
import org.bouncycastle.crypto.signers.DSAEncoding;
import org.bouncycastle.util.BigIntegers;

import java.math.BigInteger;
import java.util.Arrays;

public class FieldElementCodec implements DSAEncoding {
    public static final FieldElementCodec INSTANCE = new FieldElementCodec();

    /**
     * Rejects negatives and any value equal to or above order, and returns the value unchanged so
     * it can be used inline.
     */
    public BigInteger checkRange(BigInteger order, BigInteger value) {
        if (value.signum() < 0 || value.compareTo(order) >= 0) {
            throw new IllegalArgumentException("Value out of range");
        }
        return value;
    }

    // Writes the value right-aligned into a zero-padded field of the given length.
    public final void writeFixedBytes(BigInteger order, BigInteger value, byte[] buffer, int offset, int length) {
        checkRange(order, value);
        byte[] byteArray = value.toByteArray();
        // toByteArray can add a leading sign byte, and max counts the surplus leading bytes to
        // skip. With a 32-byte field, a 33-byte array gives max 1 and copies 32 bytes. A 30-byte
        // array gives max 0 and starts copying at offset plus 2.
        int max = Math.max(0, byteArray.length - length);
        int copyLength = byteArray.length - max;
        int start = (length - copyLength) + offset;
        // Zeroes only the leading gap, so the whole field is written whatever the buffer held
        // before.
        Arrays.fill(buffer, offset, start, (byte) 0);
        System.arraycopy(byteArray, max, buffer, start, copyLength);
    }

    @Override
    public BigInteger[] decode(BigInteger order, byte[] encoding) {
        int length = BigIntegers.getUnsignedByteLength(order);
        // The input must be exactly two fields; a 256-bit order gives 32 bytes per field and
        // requires 64 bytes in all.
        if (encoding.length != length * 2) {
            throw new IllegalArgumentException("Encoding has incorrect length");
        }
        byte[] firstBytes = Arrays.copyOfRange(encoding, 0, length + 0);
        // Signum 1 reads the bytes as unsigned, so a first byte of 0x80 or more does not make the
        // value negative.
        BigInteger first = new BigInteger(1, firstBytes);
        // The range is still checked, because a field of the right width can hold a value at or
        // above order.
        checkRange(order, first);
        byte[] secondBytes = Arrays.copyOfRange(encoding, length, length + length);
        BigInteger second = new BigInteger(1, secondBytes);
        checkRange(order, second);
        return new BigInteger[]{first, second};
    }

    @Override
    public byte[] encode(BigInteger order, BigInteger first, BigInteger second) {
        int length = BigIntegers.getUnsignedByteLength(order);
        byte[] encoded = new byte[length * 2];
        writeFixedBytes(order, first, encoded, 0, length);
        writeFixedBytes(order, second, encoded, length, length);
        return encoded;
    }
}
