package unnamed;

public class OctetData
    extends Asn1Object
{
    public Asn1OctetString data;

    public OctetData(Asn1Sequence seq) {
        // Takes the single element as an octet string. Any other size leaves data null.
        data = seq.size()==1?(Asn1OctetString)seq.getObjectAt(0):null;
    }

    public OctetData(byte[] d_sal){
        this.data = new DerOctetString(d_sal);
    }

    @Override
    public Asn1Primitive toPrimitive()
    {
        Asn1Vector v = new Asn1Vector(1);
        // A null data value encodes as an empty sequence.
        if(data!=null)
            v.add(data);
        return new DerSequence(v);
    }
}
