package unnamed;

public class SingleFieldSequence extends Asn1Object {
    public TbsInfo value;

    public SingleFieldSequence(TbsInfo tbsInfo) {
        this.value = tbsInfo;
    }

    @Override
    public Asn1Primitive toASN1Primitive() {
        // Encodes as a one-element sequence holding only value.
        Asn1Vector asn1Vector = new Asn1Vector(2);
        asn1Vector.add(this.value);
        return new DerSequence(asn1Vector);
    }
}
