/*
 * An ASN.1 sequence of two required elements and an optional third. It can be built directly,
 * parsed from an ASN1Sequence, or obtained through fromObject, which reuses an existing instance,
 * parses any other non-null object and returns null for null. toASN1Primitive writes the elements
 * back in the same order and leaves out the third one when it is null.
 */
package unnamed;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

public class ThreeFieldSequence extends ASN1Object {
    public ASN1Encodable first;
    public ASN1Encodable second;
    public ASN1Encodable third;

    /**
     * The third element is null, so the encoded sequence has two elements.
     */
    public ThreeFieldSequence(ASN1Encodable first, ASN1Encodable second) {
        this.first = first;
        this.second = second;
        this.third = null;
    }

    public ThreeFieldSequence(ASN1Encodable first, ASN1Encodable second, ASN1Encodable third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public ThreeFieldSequence(ASN1Sequence asn1Sequence) {
        this.first = (ASN1Encodable) asn1Sequence.getObjectAt(0);
        this.second = (ASN1Encodable) asn1Sequence.getObjectAt(1);
        // Only a sequence with more than two elements sets the third; a two-element sequence
        // leaves it null, so encoding it again writes two elements.
        if (asn1Sequence.size() > 2) {
            this.third = (ASN1Encodable) asn1Sequence.getObjectAt(2);
        }
    }

    public static ThreeFieldSequence fromObject(Object obj) {
        if (obj instanceof ThreeFieldSequence) {
            return (ThreeFieldSequence) obj;
        }
        if (obj != null) {
            // ASN1Sequence.getInstance handles the conversion, so input that is not a sequence
            // fails there before any field is set.
            return new ThreeFieldSequence(ASN1Sequence.getInstance(obj));
        }
        return null;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector asn1Vector = new ASN1EncodableVector(3);
        asn1Vector.add(this.first);
        asn1Vector.add(this.second);
        // Leaving out a null third element keeps the output the same as the sequence it was parsed
        // from.
        if (this.third != null) {
            asn1Vector.add(this.third);
        }
        return new DERSequence(asn1Vector);
    }
}
