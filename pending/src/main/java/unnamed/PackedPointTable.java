/*
 * Stores a table of curve points packed into one long array, ten longs per entry, with the five x
 * limbs followed by the five y limbs. Two readers rebuild an entry as a LongCurvePoint on the
 * stored curve. lookupConstantTime scans every entry and keeps the wanted one by masking, so its
 * memory reads do not depend on the index. lookupPrecomputed jumps straight to the entry's offset.
 */
package unnamed;

public class PackedPointTable extends PointFormat {

    public final BinaryCurve curve;
    /**
     * Number of packed entries; lookupConstantTime loops exactly this many times.
     */
    public final int dimension;
    /**
     * Entry k holds x at [10k, 10k+4] and y at [10k+5, 10k+9].
     */
    public final long[] packedPoints;

    public PackedPointTable(BinaryCurve curve, int dimension, long[] packedPoints) {
        this.curve = curve;
        this.dimension = dimension;
        this.packedPoints = packedPoints;
    }

    @Override
    public int getDimension() {
        return dimension;
    }

    @Override
    public ECPoint lookupConstantTime(int index) {
        long[] x = new long[5];
        long[] y = new long[5];

        int xOff = 0;
        // Each entry is read and combined whatever index is, and only the mask decides which one
        // survives in x and y. An index matching no entry leaves both coordinates all zero.
        for (int i = 0; i < dimension; ++i) {
            // all ones when i == index, otherwise zero
            long mask = ((i ^ index) - 1) >> 31;
            for (int j = 0; j < 5; ++j) {
                x[j] ^= packedPoints[xOff + j] & mask;
                y[j] ^= packedPoints[xOff + 5 + j] & mask;
            }
            xOff += 10;
        }

        LongFieldElement X = new LongFieldElement(x), Y = new LongFieldElement(y);
        return new LongCurvePoint(curve, X, Y, BinaryCurve.defaultCoefficients);
    }

    @Override
    public ECPoint lookupPrecomputed(int index) {
        // For example, index 2 gives offset 20, so x is read from [20..24] and y from [25..29].
        int xOff = index * 5 * 2;
        long[] x = new long[5];
        long[] y = new long[5];
        for (int j = 0; j < 5; ++j) {
            x[j] = packedPoints[xOff + j];
            y[j] = packedPoints[xOff + 5 + j];
        }

        LongFieldElement X = new LongFieldElement(x), Y = new LongFieldElement(y);
        return new LongCurvePoint(curve, X, Y, BinaryCurve.defaultCoefficients);
    }

}
