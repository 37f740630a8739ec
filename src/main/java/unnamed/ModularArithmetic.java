/*
 * Each operation runs a raw add, subtract, increment, shift or multiply from Bouncy Castle's
 * Nat/Nat224 on caller-supplied arrays, then corrects the result. Most of them do this with at
 * most one call to addModulus. Products go through a 14-limb buffer and reduceWide. Results are
 * written into the out or target array, and nothing is allocated except the product buffers.
 */
package unnamed;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat224;

// Arithmetic on 224-bit values held as seven little-endian 32-bit limbs, reduced modulo modulusLimbs.
public class ModularArithmetic {
    /**
     * The bound for the final check: a result whose top limb is all ones and which is at least
     * this value gets one addModulus. negate subtracts from it.
     */
    public static final int[] modulusLimbs;
    public static final int[] reductionLimbs;
    public static final int[] wideModulusLimbs;

    static {
        modulusLimbs = new int[]{1, 0, 0, -1, -1, -1, -1};
        wideModulusLimbs = new int[]{1, 0, 0, -2, -1, -1, 0, 2, 0, 0, -2, -1, -1, -1};
        reductionLimbs = new int[]{-1, -1, -1, 1, 0, 0, -1, -3, -1, -1, 1};
    }

    /**
     * When Nat224.sub returns nonzero, this adds 1 at limb 0 and subtracts 1 at limb 3, passing
     * carries and borrows through the limbs in between.
     */
    public static void conditionalIncrement(int[] x, int[] y, int[] out) {
        // The adjustment, +1 at limb 0 and −1 at limb 3, is the exact reverse of addModulus's.
        if (Nat224.sub(x, y, out) != 0) {
            long sum = (((long) out[0]) & 0xFFFFFFFFL) + 1;
            out[0] = (int) sum;
            sum >>= 32;
            if (sum != 0) {
                sum = (((long) out[1]) & 0xFFFFFFFFL) + sum;
                out[1] = (int) sum;
                sum >>= 32;
                sum = (((long) out[2]) & 0xFFFFFFFFL) + sum;
                out[2] = (int) sum;
                sum >>= 32;
            }
            sum = ((0xFFFFFFFFL & ((long) out[3])) - 1) + sum;
            out[3] = (int) sum;
            sum >>= 32;
            if (sum != 0) {
                Nat.decAt(7, out, 4);
            }
        }
    }

    /**
     * addModulus runs once when Nat224.add returns nonzero, or when limb 6 is all ones and Nat224.gte holds
     * against modulusLimbs. Testing out[6] first skips that call for most values.
     */
    public static void conditionalReduceAdd(int[] x, int[] y, int[] out) {
        if (Nat224.add(x, y, out) != 0 || (out[6] == -1 && Nat224.gte(out, modulusLimbs))) {
            addModulus(out);
        }
    }

    /**
     * Nat.inc writes x + 1 into out, then applies the same single-correction test as
     * conditionalReduceAdd.
     */
    public static void conditionalReduce(int[] x, int[] out) {
        if (Nat.inc(7, x, out) != 0 || (out[6] == -1 && Nat224.gte(out, modulusLimbs))) {
            addModulus(out);
        }
    }

    /**
     * Subtracts 1 at limb 0 and adds 1 at limb 3. A carry out of limb 3 is passed to Nat.incAt for
     * limbs 4 and up.
     */
    public static void addModulus(int[] x) {
        long sum = ((long) x[0]) & 0xFFFFFFFFL;
        sum--;
        x[0] = (int) sum;
        sum >>= 32;
        if (sum != 0) {
            sum = (((long) x[1]) & 0xFFFFFFFFL) + sum;
            x[1] = (int) sum;
            sum >>= 32;
            sum = (((long) x[2]) & 0xFFFFFFFFL) + sum;
            x[2] = (int) sum;
            sum >>= 32;
        }
        sum = ((0xFFFFFFFFL & ((long) x[3])) + 1) + sum;
        x[3] = (int) sum;
        if ((sum >> 32) != 0) {
            Nat.incAt(7, x, 4);
        }
    }

    /**
     * Returns −1 (all bits set) when every limb is zero, otherwise 0, with no branch on the limbs.
     * With bits = 0, (0 − 1) >> 31 = −1. With any nonzero bits, the >>> 1 clears the sign bit and
     * the | 1 keeps a low bit, so the value minus one is ≥ 0 and shifts to 0.
     */
    public static int isZero(int[] x) {
        int bits = 0;
        for (int i = 0; i < 7; ++i) {
            bits |= x[i];
        }
        return (bits >>> 1 | bits & 1) - 1 >> 31;
    }

    public static void multiplyMod(int[] x, int[] y, int[] out) {
        // Fourteen limbs hold the full 448-bit product before it is reduced.
        int[] prod = new int[14];
        Nat224.mul(x, y, prod);
        reduceWide(prod, out);
    }

    /**
     * Zero maps to zero, computed as modulus minus modulus, rather than to the modulus itself;
     * both branches do the same sub call.
     */
    public static void negate(int[] x, int[] out) {
        if (isZero(x) != 0) {
            Nat224.sub(modulusLimbs, modulusLimbs, out);
        } else {
            Nat224.sub(modulusLimbs, x, out);
        }
    }

    // Reduces a 14-limb product into 7 limbs.
    public static void reduceWide(int[] t, int[] out) {
        long t10L = (long) t[10] & 0xFFFFFFFFL;
        long t11L = (long) t[11] & 0xFFFFFFFFL;
        long t12L = (long) t[12] & 0xFFFFFFFFL;
        long t13L = (long) t[13] & 0xFFFFFFFFL;
        // The result is folded from sums of limb pairs 7/11, 8/12 and 9/13. These are subtracted
        // at limbs 0–2 and added at limbs 3–5, while limbs 10–13 are subtracted one place higher
        // and limb 10 is also added at limb 6. The signed long c carries borrows, because the
        // arithmetic >> 32 propagates −1.
        long b1 = (((long) t[7]) & 0xFFFFFFFFL) + t11L - 1;
        long b2 = (((long) t[8]) & 0xFFFFFFFFL) + t12L;
        long b3 = (((long) t[9]) & 0xFFFFFFFFL) + t13L;
        long c = ((((long) t[0]) & 0xFFFFFFFFL) - b1) + 0;
        // Limb 0 is kept in u3 and limb 3 in b1, not written yet, because the carry out of limb 6
        // must be folded back into both.
        long u3 = c & 0xFFFFFFFFL;
        c >>= 32;
        c = ((((long) t[1]) & 0xFFFFFFFFL) - b2) + c;
        out[1] = (int) c;
        c >>= 32;
        c = ((((long) t[2]) & 0xFFFFFFFFL) - b3) + c;
        out[2] = (int) c;
        c >>= 32;
        c = ((((long) t[3]) & 0xFFFFFFFFL) + b1) - t10L + c;
        b1 = c & 0xFFFFFFFFL;
        c >>= 32;
        c = ((((long) t[4]) & 0xFFFFFFFFL) + b2) - t11L + c;
        out[4] = (int) c;
        c >>= 32;
        c = ((((long) t[5]) & 0xFFFFFFFFL) + b3) - t12L + c;
        out[5] = (int) c;
        c >>= 32;
        c = ((((long) t[6]) & 0xFFFFFFFFL) + t10L) - t13L + c;
        out[6] = (int) c;
        c >>= 32;
        // This +1 and the −1 put into b1 cancel: limb 0 gained 1 from t0 − b1 and loses it here,
        // while limb 3 lost 1 through b1 and regains it when c is added.
        c += 1;
        b1 = (((long) b1) & 0xFFFFFFFFL) + c;
        c = u3 - c;
        out[0] = (int) c;
        c >>= 32;
        // A borrow out of limb 0 runs through limbs 1 and 2 and ends in b1, which then becomes
        // limb 3.
        if (c != 0) {
            c = (((long) out[1]) & 0xFFFFFFFFL) + c;
            out[1] = (int) c;
            c = (((long) out[2]) & 0xFFFFFFFFL) + (c >> 32);
            out[2] = (int) c;
            b1 += c >> 32;
        }
        out[3] = (int) b1;
        // A carry out of limb 3 goes into limbs 4–6; overflow there, or a value at or above the
        // modulus, gets one addModulus.
        if (((b1 >> 32) != 0 && Nat.incAt(7, out, 4) != 0) || (out[6] == -1 && Nat224.gte(out, modulusLimbs))) {
            addModulus(out);
        }
    }

    /**
     * Takes x off limb 0 and adds it at limb 3. When x is 0 the arithmetic is skipped, but the
     * final range check still runs on y.
     */
    public static void subtractSmall(int x, int[] y) {
        long diff;
        if (x != 0) {
            long xL = ((long) x) & 0xFFFFFFFFL;
            long c = ((((long) y[0]) & 0xFFFFFFFFL) - xL) + 0;
            y[0] = (int) c;
            c >>= 32;
            if (c != 0) {
                c = (((long) y[1]) & 0xFFFFFFFFL) + c;
                y[1] = (int) c;
                c >>= 32;
                c = (((long) y[2]) & 0xFFFFFFFFL) + c;
                y[2] = (int) c;
                c >>= 32;
            }
            c = ((0xFFFFFFFFL & ((long) y[3])) + xL) + c;
            y[3] = (int) c;
            diff = c >> 32;
        } else {
            diff = 0;
        }
        if (((diff != 0 && Nat.incAt(7, y, 4) != 0) || (y[6] == -1) && Nat224.gte(y, modulusLimbs))) {
            addModulus(y);
        }
    }

    public static void square(int[] x, int[] out) {
        int[] prod = new int[14];
        Nat224.square(x, prod);
        reduceWide(prod, out);
    }

    /**
     * shiftUpBit with carry-in 0 writes 2·x into y. A bit shifted out of the top, or a result at
     * or above the modulus, triggers one addModulus.
     */
    public static void copyReduce(int[] x, int[] y) {
        if (Nat.shiftUpBit(7, x, 0, y) != 0 || (y[6] == -1 && Nat224.gte(y, modulusLimbs))) {
            addModulus(y);
        }
    }
}
