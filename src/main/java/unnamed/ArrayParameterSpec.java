/*
 * Holds two byte arrays, two ints, an optional seed and a flag as algorithm parameters. The
 * constructor copies each array, and each getter returns a fresh copy, so changing a returned
 * array leaves the stored one untouched. The shorter constructors fill in defaults before
 * delegating to the full one.
 */
package unnamed;

import java.security.spec.AlgorithmParameterSpec;

/**
 * An AlgorithmParameterSpec holding byte-array parameters.
 */
public class ArrayParameterSpec implements AlgorithmParameterSpec {
    public byte[] p;
    public byte[] g;
    public int l;
    public int j;
    public byte[] seed;
    public boolean isFips;

    public ArrayParameterSpec(byte[] p, byte[] g, int l) {
        // Defaults j to -1, seed to null and isFips to false.
        this(p, g, l, -1, null, false);
    }

    public ArrayParameterSpec(byte[] p, byte[] g, int l, int j, byte[] seed) {
        this(p, g, l, j, seed, false);
    }

    public ArrayParameterSpec(byte[] p, byte[] g, int l, int j, byte[] seed, boolean isFips) {
        // A null p or g is stored as null; only a non-null array is copied element by element.
        if (p != null) {
            this.p = new byte[p.length];
            System.arraycopy(p, 0, this.p, 0, p.length);
        } else {
            this.p = null;
        }
        if (g != null) {
            this.g = new byte[g.length];
            System.arraycopy(g, 0, this.g, 0, g.length);
        } else {
            this.g = null;
        }
        this.l = l;
        this.j = j;
        this.seed = org.bouncycastle.util.Arrays.clone(seed);
        this.isFips = isFips;
    }

    public byte[] getFirst() {
        return org.bouncycastle.util.Arrays.clone(p);
    }

    public byte[] getSecond() {
        return org.bouncycastle.util.Arrays.clone(g);
    }

    public byte[] getExtra() {
        return org.bouncycastle.util.Arrays.clone(seed);
    }
}
