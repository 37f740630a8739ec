package unnamed;

import java.math.BigInteger;

public class NamedDomainParameters extends DomainParametersBase {
    public String name;

    /**
     * All arguments except the name pass unchanged to the base constructor.
     */
    public NamedDomainParameters(String str, ECCurve eCCurve, ECPoint eCPoint, BigInteger bigInteger, BigInteger bigInteger2, byte[] bArr) {
        super(eCCurve, eCPoint, bigInteger, bigInteger2, bArr);
        this.name = str;
    }

}
