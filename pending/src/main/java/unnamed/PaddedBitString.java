package unnamed;

public class PaddedBitString
    extends Asn1Object
{
    public byte[]  data;
    public int     padBits;

    public PaddedBitString(Asn1Sequence sequence)
    {
        // Element 0 is required and must be an octet string. Element 1 is optional and holds the
        // pad bit count.
        this.data = Asn1OctetString.getInstance(sequence.getObjectAt(0)).octets;

        if (sequence.size() == 2)
        {
            padBits = Asn1Integer.getInstance(sequence.getObjectAt(1)).intValue();
        }
        else
        {
            padBits = 12;       // default when the sequence has no second element
        }
    }

    public PaddedBitString(byte[] data, int padBits)
    {
        this.data = Arrays2.copyOf(data);
        this.padBits = padBits;
    }

    public static PaddedBitString getInstance(Object obj)
    {
        if (obj instanceof PaddedBitString)
        {
            // An existing instance is returned as the same object, not a copy.
            return (PaddedBitString)obj;
        }
        else if (obj != null)
        {
            return new PaddedBitString(Asn1Sequence.getInstance(obj));
        }

        return null;
    }

    @Override
    public Asn1Primitive toPrimitive()
    {
        Asn1Vector v = new Asn1Vector(2);

        v.add(new DerOctetString(data));

        // A value of 12 is left out, matching the constructor's default, so 12 and an absent
        // element encode identically and round-trip.
        if (padBits != 12) {
            v.add(new Asn1Integer(padBits));
        }

        return new DerSequence(v);
    }

    /**
     * return a copy of the data.
     *
     * @return byte[]
     */
    public byte[] getOctets()
    {
        return Arrays2.copyOf(data);
    }

}
