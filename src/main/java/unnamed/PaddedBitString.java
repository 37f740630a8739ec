/*
 * ASN.1 object holding an octet string and an integer pad count, encoded as a sequence of the
 * octets and an optional integer. The value 12 is the default on both paths: decoding a sequence
 * without a second element gives 12, and encoding leaves the integer out when padBits is 12, so a
 * default value survives a round trip. The byte-array constructor and getOctets each copy the
 * array.
 */
package unnamed;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;

public class PaddedBitString
    extends ASN1Object
{
    public byte[]  data;
    public int     padBits;

    public PaddedBitString(ASN1Sequence sequence)
    {
        this.data = ASN1OctetString.getInstance(sequence.getObjectAt(0)).getOctets();

        // Any size other than 2 falls back to the default; a three-element sequence also gets 12,
        // and its extra elements are ignored.
        if (sequence.size() == 2)
        {
            // intValueExact throws when the encoded integer does not fit in an int.
            padBits = ASN1Integer.getInstance(sequence.getObjectAt(1)).intValueExact();
        }
        else
        {
            padBits = 12;       // default when the sequence has no second element
        }
    }

    public PaddedBitString(byte[] data, int padBits)
    {
        this.data = org.bouncycastle.util.Arrays.clone(data);
        this.padBits = padBits;
    }

    /**
     * Returns an existing instance unchanged, parses any other non-null object as a sequence, and
     * returns null for null.
     */
    public static PaddedBitString getInstance(Object obj)
    {
        if (obj instanceof PaddedBitString)
        {
            return (PaddedBitString)obj;
        }
        else if (obj != null)
        {
            return new PaddedBitString(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector v = new ASN1EncodableVector(2);

        v.add(new DEROctetString(data));

        // The integer is written only when it differs from the default, matching the decoding
        // constructor.
        if (padBits != 12) {
            v.add(new ASN1Integer(padBits));
        }

        return new DERSequence(v);
    }

    /**
     * return a copy of the data.
     *
     * @return byte[]
     */
    public byte[] getOctets()
    {
        return org.bouncycastle.util.Arrays.clone(data);
    }

}
