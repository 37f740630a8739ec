/*
 * Encodes a single TBSRequest as a DER SEQUENCE with that request as its only element.
 */
package unnamed;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ocsp.TBSRequest;

public class SingleFieldSequence extends ASN1Object {
    public TBSRequest value;

    public SingleFieldSequence(TBSRequest tbsInfo) {
        this.value = tbsInfo;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector asn1Vector = new ASN1EncodableVector(2);
        // The element is added as given; the encoding holds no other fields.
        asn1Vector.add(this.value);
        return new DERSequence(asn1Vector);
    }
}
