/*
 * ASN.1 object holding at most one octet string, encoded as a sequence that contains the string
 * when present and is empty otherwise.
 */
package unnamed;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;

public class OctetData
    extends ASN1Object
{
    public ASN1OctetString data;

    public OctetData(ASN1Sequence seq) {
        // Only a one-element sequence sets data, by casting that element; any other size leaves
        // data null.
        data = seq.size()==1?(ASN1OctetString)seq.getObjectAt(0):null;
    }

    public OctetData(byte[] d_sal){
        this.data = new DEROctetString(d_sal);
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector v = new ASN1EncodableVector(1);
        if(data!=null)
            v.add(data);
        return new DERSequence(v);
    }
}
