/*
 * Object identifiers for OCSP under the arc 1.3.6.1.5.5.7.48.1, with the basic-response and nonce
 * identifiers kept as constants. Setting the initialized field runs initialize, which builds more
 * identifiers under the same arc.
 */
package unnamed;

import java.util.Objects;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface OcspOids {
    ASN1ObjectIdentifier OCSP = new ASN1ObjectIdentifier("1.3.6.1.5.5.7.48.1");
    ASN1ObjectIdentifier OCSP_BASIC = new ASN1ObjectIdentifier("1.3.6.1.5.5.7.48.1.1");
    ASN1ObjectIdentifier OCSP_NONCE = new ASN1ObjectIdentifier("1.3.6.1.5.5.7.48.1.2");

    // Creates the remaining arcs under OCSP without keeping them
    static boolean initialize() {
        new ASN1ObjectIdentifier("1.3.6.1.5.5.7.48.1.3");
        new ASN1ObjectIdentifier("1.3.6.1.5.5.7.48.1.4");
        new ASN1ObjectIdentifier("1.3.6.1.5.5.7.48.1.5");
        new ASN1ObjectIdentifier("1.3.6.1.5.5.7.48.1.6");
        new ASN1ObjectIdentifier("1.3.6.1.5.5.7.48.1.7");
        Objects.requireNonNull(OCSP);
        // branch adds one arc to OCSP, giving 1.3.6.1.5.5.7.48.1.8 here and ending in .9 below.
        OCSP.branch("8");
        Objects.requireNonNull(OCSP);
        OCSP.branch("9");
        return true;
    }
    
    /**
     * Interface fields are set in textual order, so OCSP already holds its value when initialize
     * runs; declaring this field above OCSP would make the null checks throw.
     */
    boolean initialized = initialize();
}
