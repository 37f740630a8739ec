package unnamed;

public class OidWithValue extends Asn1Object {
    public Asn1Encodable oid;
    public Asn1OctetString value;

    public OidWithValue(final Asn1Sequence seq) {
        // Exactly two elements are accepted: the OID at index 0 and the octet string at index 1.
        if (seq.size() != 2) {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }
        oid = Asn1Encodable.getInstance(seq.getObjectAt(0));
        value = Asn1OctetString.getInstance(seq.getObjectAt(1));
    }

    @Override
    public Asn1Primitive toASN1Primitive() {
        // Keeps the same two-element order that the constructor reads.
        final Asn1Vector v = new Asn1Vector(2);
        v.add(oid);
        v.add(value);
        return new DerSequence(v);
    }
}
