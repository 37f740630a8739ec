/*
 * Declares storing and looking up ASN.1 attribute values keyed by object identifier, plus an
 * enumeration of the keys.
 */
package unnamed;

import java.util.Enumeration;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Encodable;

public interface BagAttributeHolder {
    void setBagAttribute(ASN1ObjectIdentifier asn1ObjectIdentifier, ASN1Encodable asn1Encodable);
    ASN1Encodable getBagAttribute(ASN1ObjectIdentifier asn1ObjectIdentifier);
    Enumeration getBagAttributeKeys();
}
