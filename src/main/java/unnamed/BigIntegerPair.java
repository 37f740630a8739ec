/*
 * Holds two BigInteger values in final fields, set once at construction.
 */
package unnamed;

import java.math.BigInteger;

public class BigIntegerPair {

    public final BigInteger a;
    public final BigInteger b;

    public BigIntegerPair(BigInteger a, BigInteger b) {
        this.a = a;
        this.b = b;
    }
}
