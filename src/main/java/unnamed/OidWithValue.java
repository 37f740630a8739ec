/*
 * Holds an object identifier and an octet string parsed from a two-element ASN.1 sequence. It
 * re-encodes them as a DER sequence in the same order.
 */
package unnamed;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

public class OidWithValue extends ASN1Object {
    public ASN1Encodable oid;
    public ASN1OctetString value;

    public OidWithValue(final ASN1Sequence seq) {
        // Any other element count is rejected before either element is read.
        if (seq.size() != 2) {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }
        // Element 0 must be an OID and element 1 an octet string, otherwise BouncyCastle's
        // getInstance throws IllegalArgumentException.
        oid = ASN1ObjectIdentifier.getInstance(seq.getObjectAt(0));
        value = ASN1OctetString.getInstance(seq.getObjectAt(1));
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        final ASN1EncodableVector v = new ASN1EncodableVector(2);
        v.add(oid);
        v.add(value);
        return new DERSequence(v);
    }
}
