/*
 * ASN.1 structure of exactly three ordered elements, parsed from a sequence by the constructor and
 * written back as a DER sequence in the same order.
 */
package unnamed;

public class ThreeElementSequence extends Asn1Object {
    public LeadingElement firstElement;
    public MiddleElement secondElement;
    public TrailingElement thirdElement;

    public ThreeElementSequence(Asn1Sequence seq) {
        // Any other size is rejected; e.g. a two-element sequence fails with the prefix followed
        // by its size.
        if (seq.size() != 3) {
            throw new IllegalArgumentException(StringBuilderUtils.appendSizeAndBuild(seq, StringBuilderUtils.newBuilder("Bad sequence size: ")));
        }

        final Asn1Encodable first = seq.getObjectAt(0);

        // A LeadingElement is reused as is, other values are rebuilt from their sequence form, and
        // a null entry leaves firstElement unset.
        if (first instanceof LeadingElement) {
            this.firstElement = (LeadingElement) first;
        } else if (first != null) {
            this.firstElement = new LeadingElement(Asn1Sequence.getInstance(first));
        }

        this.secondElement = MiddleElement.getInstance(seq.getObjectAt(1));
        this.thirdElement = TrailingElement.getInstance(seq.getObjectAt(2));
    }

    @Override
    public Asn1Primitive toAsn1Primitive() {
        final Asn1Vector v = new Asn1Vector(3);
        v.add(this.firstElement);
        v.add(this.secondElement);
        v.add(this.thirdElement);
        return new DerSequence(v);
    }
}
