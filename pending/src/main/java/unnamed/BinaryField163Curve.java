/*
 * Defines a binary-field elliptic curve of field size 163, with its coefficients, order and
 * cofactor set once in the constructor, and builds its points and field elements as
 * BinaryCurvePoint and BinaryFieldElement. createBatchPoints flattens the affine x and y of a run
 * of points into one long array and wraps it in a BinaryPackedPointTable. Each curve instance
 * holds its own point at infinity, which getInfinity returns.
 */
package unnamed;

import java.math.BigInteger;

public class BinaryField163Curve extends ECCurve.AbstractF2m {

    /**
     * A one-element array holding the field element 1, shared by all instances.
     */
    public static final ECFieldElement[] defaultCoefficients = {
            new BinaryFieldElement(BigIntegerConstants.ONE)};

    /**
     * Built with null x and y, and created once per curve instance; getInfinity hands back this
     * same object every time.
     */
    public BinaryCurvePoint infinity = new BinaryCurvePoint(this, null, null);

    public BinaryField163Curve() {
        // Passes the field size 163 and three further integers to the base constructor.
        super(163, 3, 6, 7);
        BigInteger one = BigInteger.valueOf(1L);
        // a = 1
        this.a = new BinaryFieldElement(one);
        // The hex string is read as an unsigned magnitude because of the sign argument 1, so a
        // leading high bit cannot make the value negative.
        BigInteger aBigInt = new BigInteger(1, Hex.decode("020A601907B8C953CA1481EB10512F78744A3205FD"));
        this.b = new BinaryFieldElement(aBigInt);
        this.order = new BigInteger(1, Hex.decode("040000000000000000000292FE77E70C12A4234C33"));
        this.cofactor = BigInteger.valueOf(2L);

        this.coord = 6;
    }

    @Override
    public PointFormat createBatchPoints(ECPoint[] points, int off, int len) {
        // Each point takes six longs, three for x followed by three for y.
        long[] values = new long[len * 3 * 2 /* xy */];
        int pos = 0;
        // For example, with off 4, point 5 is i = 1, so its x goes to values[6..8] and its y to
        // values[9..11], because pos grows by 6 per point.
        for (int i = 0; i < len; ++i) {
            ECPoint point = points[off + i];
            // The casts throw ClassCastException if a coordinate is not a BinaryFieldElement.
            Arrays2.copy(((BinaryFieldElement)point.x).values, 0, values, pos);
            pos += 3;
            Arrays2.copy(((BinaryFieldElement)point.y).values, 0, values, pos);
            pos += 3;
        }
        return new BinaryPackedPointTable(this, len, values);
    }

    @Override
    public ECCurve newCurve() {
        // Returns a fresh instance with the same fixed parameters rather than this one.
        return new BinaryField163Curve();
    }

    @Override
    public ECPoint createPoint(ECFieldElement x, ECFieldElement y) {
        return new BinaryCurvePoint(this, x, y);
    }

    @Override
    public ECPoint createPointWithZs(ECFieldElement x, ECFieldElement y, ECFieldElement[] zs) {
        return new BinaryCurvePoint(this, x, y, zs);
    }

    @Override
    public ECFieldElement fromBigInteger(BigInteger x) {
        return new BinaryFieldElement(x);
    }

    @Override
    public int getFieldSize() {
        return 163;
    }

    @Override
    public ECPoint getInfinity() {
        return (ECPoint)this.infinity;
    }

    @Override
    public boolean hasCofactor(int c) {
        return c == 6;
    }

    @Override
    public boolean isKoblitz() {
        return false;
    }
}
