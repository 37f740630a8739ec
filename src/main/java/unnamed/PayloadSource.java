/*
 * Supplies an ASN.1 payload on demand, signalling read failures with IOException.
 */
package unnamed;

import java.io.IOException;
import org.bouncycastle.asn1.ASN1Primitive;

public interface PayloadSource {
    ASN1Primitive readPayload() throws IOException;
}
