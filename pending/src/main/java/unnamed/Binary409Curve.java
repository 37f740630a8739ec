/*
 * Defines a curve of field degree 409. It creates a74 points over x64 field elements and returns
 * one shared infinity point, which the constructor builds. The constructor passes the fixed degree
 * and parameters to the parent, then fills the inherited b, c, d and e values and sets f to 6, the
 * only value t accepts.
 */
package unnamed;

import java.math.BigInteger;

/**
 * Curve over a binary field of degree 409 whose points use {@link a74}.
 */
public class Binary409Curve extends i14.a {
    public static final k14[] precomputed = {new x64(g14.b)};
    public a74 infinity;

    @Override
    public i14 a() {
        return new Binary409Curve();
    }

    // Packs the x and y coordinates of the given points into one array.
    @Override
    public e14 c(l14[] points, int offset, int count) {
        // Each coordinate takes 7 longs and each point takes 14. For count 3 the array holds 42
        // longs, and point i's x starts at 14*i and its y at 14*i+7.
        long[] jArr = new long[count * 7 * 2];
        int i3 = 0;
        for (int i4 = 0; i4 < count; i4++) {
            l14 point = points[offset + i4];
            w64.o0(((x64) point.b).g, 0, jArr, i3);
            int i5 = i3 + 7;
            w64.o0(((x64) point.c).g, 0, jArr, i5);
            i3 = i5 + 7;
        }
        return new y64(this, count, jArr);
    }

    @Override
    public f14 d() {
        return new c24();
    }

    @Override
    public l14 f(k14 x, k14 y) {
        return new a74(this, x, y);
    }

    @Override
    public l14 g(k14 x, k14 y, k14[] zs) {
        return new a74(this, x, y, zs);
    }

    @Override
    public k14 k(BigInteger bigInteger) {
        return new x64(bigInteger);
    }

    @Override
    public int l() {
        return 409;
    }

    @Override
    public l14 m() {
        return this.infinity;
    }

    @Override
    public boolean t(int i) {
        return i == 6;
    }

    @Override
    public boolean v() {
        return true;
    }

    public Binary409Curve() {
        super(409, 87, 0, 0);
        this.infinity = new a74(this, null, null);
        this.b = new x64(BigInteger.valueOf(0L));
        this.c = new x64(BigInteger.valueOf(1L));
        this.d = new BigInteger(1, sc4.b("7FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFE5F83B2D4EA20400EC4557D5ED3E3E7CA5B4B5C83B8E01E5FCF"));
        this.e = BigInteger.valueOf(4L);
        this.f = 6;
    }
}
