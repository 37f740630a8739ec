/*
 * ASN.1 sequence holding a version, an issuer name, notBefore and notAfter times, an extension
 * list and an optional string label. fromObject returns an existing instance as is, parses
 * anything else non-null as a sequence, and returns null for null. toPrimitive writes the fields
 * back in that same order.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Date;

public class Validity
    extends Asn1Object
{
    public final BigInteger version;
    public final DistinguishedName issuer;
    public final Asn1Time notBefore, notAfter;
    public final ExtensionList extensions;
    public final String label;

    public static Validity fromObject(Object obj) {
        if(obj instanceof Validity)
            return (Validity)obj;
        else if(obj!=null)
            return new Validity(Asn1Sequence.getInstance(obj));

        return null;
    }

    public Validity(Asn1Sequence seq) {

        this.version = Asn1Integer.getInstance(seq.getObjectAt(0)).getValue();
        this.issuer = DistinguishedName.getInstance(seq.getObjectAt(1));
        this.notBefore = Asn1Time.getInstance(seq.getObjectAt(2));
        this.notAfter = Asn1Time.getInstance(seq.getObjectAt(3));
        Asn1Encodable ext = seq.getObjectAt(4);
        // The fifth element may already be an ExtensionList or is otherwise parsed from a
        // sequence; a null element leaves extensions null.
        this.extensions = ext instanceof ExtensionList ? (ExtensionList)ext : ext!=null? new ExtensionList(Asn1Sequence.getInstance(ext)) : null;
        // The label is read only from a sixth element, so a five-element sequence yields null.
        this.label = seq.size()==6?DerString.getInstance(seq.getObjectAt(5)).getString():null;


    }

    public Validity(DistinguishedName issuer, Date notBefore, Date notAfter, ExtensionList extensions,String label){
        // Instances built from fields always carry version 1 and encode both dates as DerTime.
        this.version = BigInteger.valueOf(1);
        this.issuer = issuer;
        this.notBefore = new DerTime(notBefore);
        this.notAfter = new DerTime(notAfter);
        this.extensions = extensions;
        this.label = label;
    }

    @Override
    public Asn1Primitive toPrimitive()
    {

        Asn1Vector v = new Asn1Vector(6);
        v.add(new Asn1Integer(version));
        v.add(issuer);
        v.add(notBefore);
        v.add(notAfter);
        v.add(extensions);
        // A null label is omitted, so the output has five elements and parses back with a null
        // label.
        if(label!=null)
            v.add(new DerString(label));
        return new DerSequence(v);
    }

}
