/*
 * Holds pointCount points in one long array, four longs per point: two for x, then two for y. It
 * rebuilds a b54 point from one entry, either by a masked scan of every entry in b or by direct
 * indexing in c.
 */
package unnamed;

/**
 * Lookup table of curve points whose coordinates are packed into one array.
 */
public class CurvePointTable extends e14 {
    public final a54 curve;
    public final int pointCount;
    public final long[] coords;

    public CurvePointTable(a54 curve, int pointCount, long[] coords) {
        this.curve = curve;
        this.pointCount = pointCount;
        this.coords = coords;
    }

    @Override
    public int a() {
        return pointCount;
    }

    @Override
    public l14 b(int mask) {
        long[] x = new long[2];
        long[] y = new long[2];

        // Every entry is read; only the requested one survives the mask.
        for (int i = 0, off = 0; i < pointCount; ++i, off += 4) {
            // When i equals mask, (0 - 1) >> 31 gives -1, which has all bits set once widened to
            // long. Any other i gives 0, so a mask at or above pointCount yields all-zero
            // coordinates.
            long MASK = ((i ^ mask) - 1) >> 31;
            for (int j = 0; j < 2; ++j) {
                x[j] ^= (coords[off + j] & MASK);
                y[j] ^= (coords[off + 2 + j] & MASK);
            }
        }

        return new b54(curve, new v44(x), new v44(y), a54.k);
    }

    @Override
    public l14 c(int n) {
        long[] x = new long[2];
        long[] y = new long[2];
        // Entry n starts at 4*n; for example, n=2 reads longs 8-9 for x and 10-11 for y.
        for (int j = 0, off = (2 * 2) * n; j < 2; ++j) {
            x[j] = coords[off + j];
            y[j] = coords[off + 2 + j];
        }
        return new b54(curve, new v44(x), new v44(y), a54.k);
    }
}
