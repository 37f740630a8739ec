/*
 * Models an ASN.1 structure of exactly three INTEGERs. It can be built from BigIntegers or parsed
 * from a sequence, and it encodes back to a DER SEQUENCE in the same order. getInstance accepts an
 * existing instance, anything ASN1Sequence.getInstance can convert, or null, which returns null.
 * The getters unwrap the stored integers as BigIntegers.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Enumeration;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

public class ThreeIntegerSequence extends ASN1Object {
    public ASN1Integer first;
    public ASN1Integer second;
    public ASN1Integer third;
    
    public ThreeIntegerSequence(final BigInteger first, final BigInteger second, final BigInteger third) {
        this.first = new ASN1Integer(first);
        this.second = new ASN1Integer(second);
        this.third = new ASN1Integer(third);
    }
    
    public ThreeIntegerSequence(final ASN1Sequence asn1Sequence) {
        // Any other size is rejected; for example, a two-element sequence fails with "Bad sequence
        // size: 2". An element that is not an integer makes ASN1Integer.getInstance throw.
        if (asn1Sequence.size() == 3) {
            final Enumeration elements = asn1Sequence.getObjects();
            this.first = ASN1Integer.getInstance(elements.nextElement());
            this.second = ASN1Integer.getInstance(elements.nextElement());
            this.third = ASN1Integer.getInstance(elements.nextElement());
            return;
        }
        throw new IllegalArgumentException(new StringBuilder("Bad sequence size: ").append(asn1Sequence.size()).toString());
    }
    
    public static ThreeIntegerSequence getInstance(final Object o) {
        // An existing instance is returned as is, not copied.
        if (o instanceof ThreeIntegerSequence) {
            return (ThreeIntegerSequence)o;
        }
        if (o != null) {
            return new ThreeIntegerSequence(ASN1Sequence.getInstance(o));
        }
        return null;
    }
    
    @Override
    public ASN1Primitive toASN1Primitive() {
        // Elements are added in the same order the parsing constructor reads them, so encoding and
        // then parsing restores each field to its place.
        final ASN1EncodableVector asn1EncodableVector = new ASN1EncodableVector(3);
        asn1EncodableVector.add(this.first);
        asn1EncodableVector.add(this.second);
        asn1EncodableVector.add(this.third);
        return new DERSequence(asn1EncodableVector);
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
