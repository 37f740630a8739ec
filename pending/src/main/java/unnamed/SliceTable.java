/*
 * Holds a flat int table of coordinate pairs, 16 ints per entry: 8 for x, then 8 for y. b(...)
 * reads an entry by touching every entry and masking, while c(...) indexes straight into the
 * table. Both wrap the pair with the stored field and l24.k.
 */
package unnamed;

public class SliceTable extends e14 {
    public final int[] table;
    public final int size;
    public final l24 field;

    @Override
    public int a() {
        return this.size;
    }


    @Override
    public l14 b(int index) {
        int[] x = new int[8];
        int[] y = new int[8];
        int offset = 0;

        for(int i = 0; i < this.size; ++i) {
            // All ones only for the requested entry, so every entry is read in constant time
            int mask = (i ^ index) - 1 >> 31;

            int j;
            for(j = 0; j < 8; ++j) {
                // Only the matching entry contributes non-zero bits, so XOR accumulates exactly
                // that entry; an index at or beyond size matches nothing and leaves zeros.
                x[j] ^= this.table[offset + j] & mask;
                y[j] ^= this.table[offset + 8 + j] & mask;
            }

            offset += 16;
        }

        return new o24(this.field, new n24(x), new n24(y), l24.k);
    }

    @Override
    public l14 c(int index) {
        int[] x = new int[8];
        int[] y = new int[8];
        // Each entry spans 16 ints, so index 2 starts at offset 32.
        int offset = index * 8 * 2;

        for(int i = 0; i < 8; ++i) {
            x[i] = this.table[offset + i];
            y[i] = this.table[offset + 8 + i];
        }

        return new o24(this.field, new n24(x), new n24(y), l24.k);
    }

    public SliceTable(l24 curve, int size, int[] table) {
        this.field = curve;
        this.size = size;
        this.table = table;
    }
}
