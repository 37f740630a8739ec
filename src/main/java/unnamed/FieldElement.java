/*
 * Arithmetic on 160-bit values stored as five little-endian 32-bit words and kept below PRIME,
 * plus one ten-word addition kept below ORDER. Most operations run in two stages. A Nat or Nat160
 * routine first produces a raw result and a carry. Then, if the result overflowed 160 bits or
 * reached PRIME, add33To adds 2^32 + 21389, which modulo 2^160 equals subtracting PRIME.
 * multiplyWide, square and squareTimes build a ten-word product and hand it to reduce to fold back
 * to five words. Callers supply every output array.
 */
package unnamed;

import java.security.SecureRandom;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat160;
import org.bouncycastle.util.Pack;

public class FieldElement {
    /**
     * The top word is -1, so only a value whose z[4] is -1 can reach PRIME, and callers test that
     * before the full comparison.
     */
    public static final int[] PRIME = new int[]{-21389, -2, -1, -1, -1};
    public static final int[] ORDER = new int[]{457489321, 42778, 1, 0, 0, -42778, -3, -1, -1, -1};
    public static final int[] ORDER_COMPLEMENT = new int[]{-457489321, -42779, -2, -1, -1, 42777, 2};

    /**
     * Adds x times (2^32 + 21389) into z, which is worth x times 2^160 modulo PRIME, so an
     * overflow word can be folded back in.
     */
    public static void addWord(int x, int[] z) {
        if (x != 0) {
            long xv = (long)x & 4294967295L;
            long c = ((long)21389 & 4294967295L) * xv + ((long)z[0] & 4294967295L);
            z[0] = (int)c;
            c = xv + ((long)z[1] & 4294967295L) + (c >>> 32);
            z[1] = (int)c;
            c = (c >>> 32) + ((long)z[2] & 4294967295L);
            z[2] = (int)c;
            // A carry out of the top word means the value wrapped past 2^160, and one add33To
            // undoes that.
            if (c >>> 32 != 0L && Nat.incAt(5, z, 0, 3) != 0) {
                Nat.add33To(5, 21389, z);
                return;
            }
        }

        // Also reached when x is zero, so a value between PRIME and 2^160 is still brought below
        // PRIME.
        if (z[4] == -1 && Nat160.gte(z, PRIME)) {
            Nat.add33To(5, 21389, z);
        }

    }

    public static void add(int[] x, int[] y, int[] z) {
        // With both inputs below PRIME the sum is below twice PRIME, so one correction is enough.
        if (Nat160.add(x, y, z) != 0 || z[4] == -1 && Nat160.gte(z, PRIME)) {
            Nat.add33To(5, 21389, z);
        }

    }

    public static void fillRandom(SecureRandom r, int[] z) {
        // Draw until the value is below the prime and nonzero
        do {
            byte[] bb = new byte[20];

            do {
                // Each attempt fills 20 random bytes and reads them as five little-endian words.
                r.nextBytes(bb);
                Pack.littleEndianToInt(bb, 0, z, 0, 5);
            } while(Nat.lessThan(5, z, PRIME) == 0);
        } while(isZeroMask(z) != 0);

    }

    public static void invert(int[] x, int[] z) {
        // Writes PRIME - x, so a zero input gives PRIME - PRIME = 0 and not PRIME, which would be
        // unreduced.
        if (isZeroMask(x) != 0) {
            int[] prime = PRIME;
            Nat160.sub(prime, prime, z);
        } else {
            Nat160.sub(PRIME, x, z);
        }

    }

    /**
     * Returns -1 when all five words are zero and 0 otherwise, without branching on the data.
     */
    public static int isZeroMask(int[] x) {
        int d = 0;

        for(int i = 0; i < 5; ++i) {
            d |= x[i];
        }

        // Clears the sign bit but keeps any set bit nonzero, so d - 1 cannot wrap. For example,
        // 0x80000000 becomes 0x40000000, minus 1 is positive, and the shift gives 0.
        d = d >>> 1 | d & 1;
        return d - 1 >> 31;
    }


    public static void mulReduce(int[] x, int[] y, int[] z) {
        // A borrow means the difference wrapped by 2^160, which sub33From corrects by subtracting
        // 2^32 + 21389.
        if (Nat160.sub(x, y, z) != 0) {
            Nat.sub33From(5, 21389, z);
        }

    }

    public static void mulSmall(int[] x, int[] z) {
        // Doubles x by shifting left one bit, then corrects when a bit is carried out or the
        // result is at or above PRIME.
        if (Nat.shiftUpBit(5, x, 0, z) != 0 || z[4] == -1 && Nat160.gte(z, PRIME)) {
            Nat.add33To(5, 21389, z);
        }

    }


    public static void multiplyWide(int[] x, int[] y, int[] z) {
        int[] zz = new int[10];
        Nat160.mul(x, y, zz);
        reduce(zz, z);
    }

    // Folds the upper five words back in, using 2^160 = 2^32 + 21389 modulo the prime
    public static void reduce(int[] xx, int[] z) {
        long m = (long)21389 & 4294967295L;
        long xx08 = (long)xx[5] & 4294967295L;
        long cc = m * xx08 + ((long)xx[0] & 4294967295L);
        z[0] = (int)cc;
        long xx19 = (long)xx[6] & 4294967295L;
        cc = m * xx19 + xx08 + ((long)xx[1] & 4294967295L) + (cc >>> 32);
        z[1] = (int)cc;
        long xx210_ = (long)xx[7] & 4294967295L;
        cc = m * xx210_ + xx19 + ((long)xx[2] & 4294967295L) + (cc >>> 32);
        z[2] = (int)cc;
        long xx311 = (long)xx[8] & 4294967295L;
        cc = m * xx311 + xx210_ + ((long)xx[3] & 4294967295L) + (cc >>> 32);
        z[3] = (int)cc;
        long xx412 = (long)xx[9] & 4294967295L;
        cc = m * xx412 + xx311 + ((long)xx[4] & 4294967295L) + (cc >>> 32);
        z[4] = (int)cc;
        // What still spills above five words, the last carry plus the top input word, is folded in
        // once more with the same identity.
        long overflow = (cc >>> 32) + xx412;
        long overflowLow = overflow & 4294967295L;
        cc = m * overflowLow + ((long)z[0] & 4294967295L);
        z[0] = (int)cc;
        long overflowHigh = overflow >>> 32;
        cc = m * overflowHigh + overflowLow + ((long)z[1] & 4294967295L) + (cc >>> 32);
        z[1] = (int)cc;
        cc = overflowHigh + ((long)z[2] & 4294967295L) + (cc >>> 32);
        z[2] = (int)cc;
        cc = (cc >>> 32) + ((long)z[3] & 4294967295L);
        z[3] = (int)cc;
        // A final carry, or a result at or above PRIME, gets one last correction.
        if (cc >>> 32 != 0L && Nat.incAt(5, z, 0, 4) != 0 || z[4] == -1 && Nat160.gte(z, PRIME)) {
            Nat.add33To(5, 21389, z);
        }

    }
    public static void square(int[] x, int[] z) {
        int[] zz = new int[10];
        Nat160.square(x, zz);
        reduce(zz, z);
    }

    /**
     * Squares x count times. For example, count 3 runs square and reduce three times, and a count
     * of zero or less still squares once.
     */
    public static void squareTimes(int[] x, int count, int[] z) {
        int[] zz = new int[10];
        Nat160.square(x, zz);

        while(true) {
            reduce(zz, z);
            --count;
            if (count <= 0) {
                return;
            }

            Nat160.square(z, zz);
        }
    }
    public static void subtract(int[] x, int[] y, int[] z) {
        // Adds two ten-word values. On a carry, or a sum at or above ORDER, it adds
        // ORDER_COMPLEMENT, the two's complement of ORDER, so the sum wraps and ORDER is
        // subtracted.
        int c = Nat.add(10, x, y, z);
        if (c != 0 || z[9] == -1 && Nat.gte(10, z, ORDER)) {
            int[] complement = ORDER_COMPLEMENT;
            if (Nat.addTo(complement.length, complement, z) != 0) {
                // A carry out of the shorter complement is pushed into the words above it.
                Nat.incAt(10, z, complement.length);
            }
        }

    }
}
