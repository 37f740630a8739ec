/*
 * Encodes a signature, together with an optional version and optional extensions, as a DER
 * sequence. Each optional part is left out when it holds its default.
 */
package unnamed;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.asn1.x509.GeneralName;

/**
 * A sequence of an optional version, a signature and optional extensions.
 */
public class TbsInfo extends ASN1Object
{
    public static final ASN1Integer ZERO = new ASN1Integer(0L);

    /**
     * Defaults to ZERO, which toASN1Primitive leaves out. The field is public, so a caller can set
     * another version, and it is then encoded under explicit tag 0.
     */
    public ASN1Integer       version = ZERO;
    public ASN1Sequence      signature;
    public Extensions       extensions;


    public TbsInfo(GeneralName seq, ASN1Sequence signature, Extensions extensions)
    {
        this.signature = signature;
        this.extensions = extensions;
    }


    @Override
    public ASN1Primitive toASN1Primitive()
    {
        // The capacity of 4 is only an initial size; at most three elements are ever added.
        ASN1EncodableVector  v = new ASN1EncodableVector(4);

        //
        // the version is only encoded when it differs from 0
        //
        if (!version.equals(ZERO))
        {
            v.add(new DERTaggedObject(true, 0, version));
        }

        // The signature is always present and untagged, placed between the optional [0] version
        // and the optional [2] extensions.
        v.add(signature);

        if (extensions != null)
        {
            // Extensions use explicit tag 2. With version ZERO and no extensions, the sequence
            // holds only the signature.
            v.add(new DERTaggedObject(true, 2, extensions));
        }

        return new DERSequence(v);
    }
}
