package unnamed;

import java.math.BigInteger;
import java.util.Enumeration;

public class ThreeIntegerSequence extends Asn1Object {
    public Asn1Integer first;
    public Asn1Integer second;
    public Asn1Integer third;
    
    public ThreeIntegerSequence(final BigInteger first, final BigInteger second, final BigInteger third) {
        this.first = new Asn1Integer(first);
        this.second = new Asn1Integer(second);
        this.third = new Asn1Integer(third);
    }
    
    /**
     * Needs exactly three elements, read in order. Any other size throws IllegalArgumentException
     * naming the size.
     */
    public ThreeIntegerSequence(final Asn1Sequence asn1Sequence) {
        if (asn1Sequence.size() == 3) {
            final Enumeration elements = asn1Sequence.elements();
            this.first = Asn1Integer.getInstance(elements.nextElement());
            this.second = Asn1Integer.getInstance(elements.nextElement());
            this.third = Asn1Integer.getInstance(elements.nextElement());
            return;
        }
        throw new IllegalArgumentException(Helpers.appendSize(asn1Sequence, Helpers.newBuilder("Bad sequence size: ")));
    }
    
    /**
     * Returns the same object if it is already parsed and null for null; anything else is parsed
     * as a sequence.
     */
    public static ThreeIntegerSequence getInstance(final Object o) {
        if (o instanceof ThreeIntegerSequence) {
            return (ThreeIntegerSequence)o;
        }
        if (o != null) {
            return new ThreeIntegerSequence(Asn1Sequence.getInstance(o));
        }
        return null;
    }
    
    @Override
    public Asn1Primitive toASN1Primitive() {
        // Encodes in first, second, third order, the same order the sequence constructor reads.
        final Asn1Vector asn1EncodableVector = new Asn1Vector(3);
        asn1EncodableVector.add(this.first);
        asn1EncodableVector.add(this.second);
        asn1EncodableVector.add(this.third);
        return new DerSequence(asn1EncodableVector);
    }
    
    public BigInteger getFirst() {
        return this.first.getValue();
    }
    
    public BigInteger getSecond() {
        return this.second.getValue();
    }
    
    public BigInteger getThird() {
        return this.third.getValue();
    }
}
