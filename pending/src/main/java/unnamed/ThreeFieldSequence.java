package unnamed;

public class ThreeFieldSequence extends Asn1Object {
    public Asn1Encodable first;
    public Asn1Encodable second;
    public Asn1Encodable third;

    public ThreeFieldSequence(Asn1Encodable first, Asn1Encodable second) {
        this.first = first;
        this.second = second;
        this.third = null;
    }

    public ThreeFieldSequence(Asn1Encodable first, Asn1Encodable second, Asn1Encodable third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Needs at least two elements; third is read only when present and otherwise stays null.
     */
    public ThreeFieldSequence(Asn1Sequence asn1Sequence) {
        this.first = (Asn1Encodable) asn1Sequence.elementAt(0);
        this.second = (Asn1Encodable) asn1Sequence.elementAt(1);
        if (asn1Sequence.size() > 2) {
            this.third = (Asn1Encodable) asn1Sequence.elementAt(2);
        }
    }

    /**
     * Returns an existing instance as is, null for null, and otherwise parses obj as a sequence.
     */
    public static ThreeFieldSequence fromObject(Object obj) {
        if (obj instanceof ThreeFieldSequence) {
            return (ThreeFieldSequence) obj;
        }
        if (obj != null) {
            return new ThreeFieldSequence(Asn1Sequence.fromObject(obj));
        }
        return null;
    }

    @Override
    public Asn1Primitive toASN1Primitive() {
        Asn1Vector asn1Vector = new Asn1Vector(3);
        asn1Vector.add(this.first);
        asn1Vector.add(this.second);
        // Third is written only when set, so a two-argument instance encodes as a two-element
        // sequence.
        if (this.third != null) {
            asn1Vector.add(this.third);
        }
        return new DerSequence(asn1Vector);
    }
}
