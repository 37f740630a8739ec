/*
 * ASN.1 structure with two optional arrays of GeneralSubtree entries, told apart by implicit
 * context tags 0 and 1. The constructor walks the sequence and routes each tagged element by its
 * tag number. toASN1Primitive writes back only the arrays that are set, tag 0 before tag 1.
 */
package unnamed;

import java.util.Enumeration;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.x509.GeneralSubtree;

public class TaggedElementsSequence extends ASN1Object {
    public GeneralSubtree[] zeroTaggedElements;
    public GeneralSubtree[] oneTaggedElements;

    public TaggedElementsSequence(ASN1Sequence seq) {
        final Enumeration e = seq.getObjects();

        while (e.hasMoreElements()) {
            final ASN1TaggedObject s = ASN1TaggedObject.getInstance(e.nextElement());
            // Any tag other than 0 or 1 aborts parsing, and a repeated tag overwrites the earlier
            // array. A tag absent from the input leaves its array null.
            switch (s.getTagNo()) {
                case 0:
                    // The false flag means implicit tagging: the tagged content is read directly
                    // as the inner sequence.
                    this.zeroTaggedElements = parseElements(ASN1Sequence.getInstance(s, false));
                    break;
                case 1:
                    this.oneTaggedElements = parseElements(ASN1Sequence.getInstance(s, false));
                    break;
                default:
                    throw new IllegalArgumentException("Unknown tag encountered: " + s.getTagNo());
            }
        }
    }

    public final GeneralSubtree[] parseElements(final ASN1Sequence seq) {
        final GeneralSubtree[] r = new GeneralSubtree[seq.size()];

        for (int i = 0; i != r.length; i++) {
            final ASN1Encodable element = seq.getObjectAt(i);
            // Entries that are already GeneralSubtree are kept, nulls stay null, and any other
            // entry is converted from its sequence form.
            r[i] = element == null ? null : element instanceof GeneralSubtree ? (GeneralSubtree) element : GeneralSubtree.getInstance(ASN1Sequence.getInstance(element));
        }

        return r;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        final ASN1EncodableVector v = new ASN1EncodableVector(2);
        // Null arrays are omitted, so input carrying only tag 1 encodes back with only tag 1, and
        // an empty input gives an empty sequence.
        if (this.zeroTaggedElements != null) {
            v.add(new DERTaggedObject(false, 0, new DERSequence(this.zeroTaggedElements)));
        }
        if (this.oneTaggedElements != null) {
            v.add(new DERTaggedObject(false, 1, new DERSequence(this.oneTaggedElements)));
        }
        return new DERSequence(v);
    }
}
