/*
 * Elliptic-curve domain parameters (curve, generator, order, cofactor, seed) with a mutable name
 * field added, which the base spec does not carry.
 */
package unnamed;

import java.math.BigInteger;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.jce.spec.ECParameterSpec;

public class NamedDomainParameters extends ECParameterSpec {
    public String name;

    public NamedDomainParameters(String str, ECCurve eCCurve, ECPoint eCPoint, BigInteger bigInteger, BigInteger bigInteger2, byte[] bArr) {
        super(eCCurve, eCPoint, bigInteger, bigInteger2, bArr);
        this.name = str;
    }

}
