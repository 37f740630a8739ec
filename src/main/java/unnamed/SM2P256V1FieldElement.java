/*
 * An element of the SM2 256-bit prime field, stored as eight 32-bit limbs with the least
 * significant limb first and expected to be reduced below the prime. Arithmetic delegates to
 * BouncyCastle's SM2P256V1Field and Nat256 routines and writes into fresh arrays, so each
 * operation returns a new element. Division and inversion use a modular inverse for the odd prime.
 * sqrt raises the value to a fixed exponent through a chain of squarings and multiplications, then
 * squares the candidate to check it, returning null when no root exists.
 */
package unnamed;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.gm.SM2P256V1Field;
import org.bouncycastle.math.raw.Mod;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat256;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.encoders.Hex;

import java.math.BigInteger;

public class SM2P256V1FieldElement extends ECFieldElement.AbstractFp {
    /**
     * Field prime as a BigInteger. Its bit length, 256, is the reported field size.
     */
    public static final BigInteger Q =
            new BigInteger(1, Hex.decode("FFFFFFFEFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF00000000FFFFFFFFFFFFFFFF"));
    // BouncyCastle keeps its SM2P256V1Field.P package-private: the same prime, as limbs.
    public static final int[] P = Nat256.fromBigInteger(Q);
    /**
     * Limbs with index 0 least significant. The int[] constructor stores its argument without
     * copying it.
     */
    public int[] limbs;

    public SM2P256V1FieldElement(BigInteger x) {
        // Accepts only 0 <= x < Q and rejects null.
        if (x == null || x.signum() < 0 || x.compareTo(Q) >= 0) throw new IllegalArgumentException("x value invalid for SM2P256V1FieldElement");
        int[] value = Nat256.fromBigInteger(x);
        // value[7] >>> 1 equals Integer.MAX_VALUE only when the top limb is 0xFFFFFFFE or
        // 0xFFFFFFFF. Only then can the value reach P, whose top limb is 0xFFFFFFFE, so the full
        // comparison is skipped otherwise.
        if (value[7] >>> 1 >= Integer.MAX_VALUE) {
            int[] p = P;
            if (Nat256.gte(value, p))
                Nat256.subFrom(p, value);
        }
        this.limbs = value;
    }

    public SM2P256V1FieldElement() {
        // Eight zero limbs, which is the field's zero.
        this.limbs = new int[8];
    }

    /**
     * The caller must pass eight limbs that are already reduced below P.
     */
    public SM2P256V1FieldElement(int[] limbs) {
        this.limbs = limbs;
    }

    @Override
    public ECFieldElement add(ECFieldElement b) {
        int[] result = new int[8];
        SM2P256V1Field.add(limbs, ((SM2P256V1FieldElement) b).limbs, result);
        return new SM2P256V1FieldElement(result);
    }

    @Override
    public ECFieldElement addOne() {
        int[] result = new int[8];
        // Reduce once when the increment carries out or lands at or above P
        if (Nat.inc(8, this.limbs, result) != 0 || result[7] >>> 1 >= Integer.MAX_VALUE && Nat256.gte(result, P)) {
            // Subtracts P from result in place.
            Nat256.subFrom(P, result);
        }
        return new SM2P256V1FieldElement(result);
    }

    @Override
    public ECFieldElement subtract(ECFieldElement b) {
        int[] result = new int[8];
        SM2P256V1Field.subtract(this.limbs, ((SM2P256V1FieldElement) b).limbs, result);
        return new SM2P256V1FieldElement(result);
    }

    @Override
    public ECFieldElement negate() {
        int[] result = new int[8];
        int[] value = this.limbs;
        // SM2P256V1Field.isZero returns a nonzero int for zero. Zero negates to P - P = 0, which
        // keeps the result reduced instead of storing P.
        if (SM2P256V1Field.isZero(value) != 0) {
            int[] p = P;
            Nat256.sub(p, p, result);
        } else {
            Nat256.sub(P, value, result);
        }
        return new SM2P256V1FieldElement(result);
    }

    @Override
    public ECFieldElement multiply(ECFieldElement b) {
        int[] result = new int[8];
        SM2P256V1Field.multiply(this.limbs, ((SM2P256V1FieldElement) b).limbs, result);
        return new SM2P256V1FieldElement(result);
    }

    @Override
    public ECFieldElement divide(ECFieldElement b) {
        int[] result = new int[8];
        int[] other = ((SM2P256V1FieldElement) b).limbs;
        // Writes b^-1 mod P into result. The checked variant throws ArithmeticException when b is
        // zero.
        Mod.checkedModOddInverse(P, other, result);
        // a / b is computed as a * b^-1 mod P.
        SM2P256V1Field.multiply(result, this.limbs, result);
        return new SM2P256V1FieldElement(result);
    }

    @Override
    public ECFieldElement sqrt() {
        int[] x1 = this.limbs;
        // 0 and 1 are their own square roots.
        if (Nat256.isOne(x1)) {
            return this;
        }
        if (Nat256.isZero(x1)) {
            return this;
        }
        int[] t1 = new int[8];
        int[] wide1 = new int[16];
        // Each mul or square into a 16-limb buffer followed by reduce is one field multiplication.
        // squareN(x, n, z) squares n times in a row.
        Nat256.square(x1, wide1);
        SM2P256V1Field.reduce(wide1, t1);
        int[] wide2 = new int[16];
        Nat256.mul(t1, x1, wide2);
        // t1 = x^3.
        SM2P256V1Field.reduce(wide2, t1);
        int[] t2 = new int[8];
        SM2P256V1Field.squareN(t1, 2, t2);
        int[] wide3 = new int[16];
        Nat256.mul(t2, t1, wide3);
        // t2 = x^15.
        SM2P256V1Field.reduce(wide3, t2);
        int[] t3 = new int[8];
        SM2P256V1Field.squareN(t2, 2, t3);
        int[] wide4 = new int[16];
        Nat256.mul(t3, t1, wide4);
        // t3 = x^63.
        SM2P256V1Field.reduce(wide4, t3);
        SM2P256V1Field.squareN(t3, 6, t1);
        int[] wide5 = new int[16];
        Nat256.mul(t1, t3, wide5);
        // t1 = x^(2^12 - 1).
        SM2P256V1Field.reduce(wide5, t1);
        int[] t4 = new int[8];
        SM2P256V1Field.squareN(t1, 12, t4);
        int[] wide6 = new int[16];
        Nat256.mul(t4, t1, wide6);
        // t4 = x^(2^24 - 1).
        SM2P256V1Field.reduce(wide6, t4);
        SM2P256V1Field.squareN(t4, 6, t1);
        int[] wide7 = new int[16];
        Nat256.mul(t1, t3, wide7);
        // t1 = x^(2^30 - 1).
        SM2P256V1Field.reduce(wide7, t1);
        int[] wide8 = new int[16];
        Nat256.square(t1, wide8);
        SM2P256V1Field.reduce(wide8, t3);
        int[] wide9 = new int[16];
        Nat256.mul(t3, x1, wide9);
        // t3 = x^(2^31 - 1).
        SM2P256V1Field.reduce(wide9, t3);
        SM2P256V1Field.squareN(t3, 31, t4);
        int[] wide10 = new int[16];
        Nat256.mul(t4, t3, wide10);
        // t1 = x^(2^62 - 1), while t4 still holds x^((2^31 - 1) * 2^31).
        SM2P256V1Field.reduce(wide10, t1);
        SM2P256V1Field.squareN(t4, 32, t4);
        int[] wide11 = new int[16];
        Nat256.mul(t4, t1, wide11);
        SM2P256V1Field.reduce(wide11, t4);
        SM2P256V1Field.squareN(t4, 62, t4);
        int[] wide12 = new int[16];
        Nat256.mul(t4, t1, wide12);
        SM2P256V1Field.reduce(wide12, t4);
        SM2P256V1Field.squareN(t4, 4, t4);
        int[] wide13 = new int[16];
        Nat256.mul(t4, t2, wide13);
        SM2P256V1Field.reduce(wide13, t4);
        SM2P256V1Field.squareN(t4, 32, t4);
        int[] wide14 = new int[16];
        Nat256.mul(t4, x1, wide14);
        SM2P256V1Field.reduce(wide14, t4);
        SM2P256V1Field.squareN(t4, 62, t4);
        int[] wide15 = new int[16];
        Nat256.square(t4, wide15);
        SM2P256V1Field.reduce(wide15, t2);
        // The candidate is a root only if its square equals x. Otherwise x is a non-residue and
        // null is returned.
        return Nat256.eq(x1, t2) ? new SM2P256V1FieldElement(t4) : null;
    }

    @Override
    public ECFieldElement square() {
        int[] result = new int[8];
        SM2P256V1Field.square(this.limbs, result);
        return new SM2P256V1FieldElement(result);
    }

    @Override
    public ECFieldElement invert() {
        int[] result = new int[8];
        int[] value = this.limbs;
        // Throws ArithmeticException when this element is zero.
        Mod.checkedModOddInverse(P, value, result);
        return new SM2P256V1FieldElement(result);
    }

    @Override
    public BigInteger toBigInteger() {
        return Nat256.toBigInteger(this.limbs);
    }

    @Override
    public int getFieldSize() {
        return Q.bitLength();
    }

    @Override
    public String getFieldName() {
        return "SM2P256V1Field";
    }

    @Override
    public boolean isZero() {
        return Nat256.isZero(limbs);
    }

    @Override
    public boolean isOne() {
        return Nat256.isOne(limbs);
    }

    @Override
    public boolean testBitZero() {
        // The lowest bit of the stored value, which tells whether the reduced integer is odd.
        return Nat256.getBit(this.limbs, 0) == 1;
    }

    @Override
    public int hashCode() {
        // XORs the prime's hash with the hash of all eight limbs.
        return Q.hashCode() ^ Arrays.hashCode(this.limbs, 0, 8);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SM2P256V1FieldElement)) {
            return false;
        }
        SM2P256V1FieldElement other = (SM2P256V1FieldElement) obj;
        // Compares limbs directly, so equal residues compare equal only when both are reduced.
        return Nat256.eq(limbs, other.limbs);
    }
}
