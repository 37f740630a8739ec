/*
 * Wraps an ASN.1 sequence of tagged choice entries. It encodes as the sequence unchanged and
 * converts the elements to TaggedChoiceObject values on request.
 */
package unnamed;

import java.util.Enumeration;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;

public class NameList extends ASN1Object {

    public ASN1Sequence elements;

    public NameList(ASN1Sequence elements) {
        this.elements = elements;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return elements;
    }

    /**
     * Builds a new array on each call, so callers can change the array without affecting the
     * sequence.
     */
    public TaggedChoiceObject[] toElementArray() {
        // The array is sized from the sequence, and the elements fill its slots in order.
        TaggedChoiceObject[] items = new TaggedChoiceObject[elements.size()];
        int i = 0;

        for (Enumeration e = elements.getObjects(); e.hasMoreElements(); ) {
            Object nxt_element = e.nextElement();
            TaggedChoiceObject item;
            // TaggedChoiceObject instances are kept as they are, ASN1TaggedObject instances are
            // wrapped, and anything else throws IllegalArgumentException.
            if (nxt_element != null && !(nxt_element instanceof TaggedChoiceObject)) {
                if (!(nxt_element instanceof ASN1TaggedObject)) {
                    throw new IllegalArgumentException(new StringBuilder("unknown object in factory: ").append(nxt_element.getClass())
                            .toString());
                }
                item = new TaggedChoiceObject((ASN1TaggedObject) nxt_element);
            } else {
                // A null element lands here and is stored as null, because casting null succeeds.
                item = (TaggedChoiceObject) nxt_element;
            }
            items[i++] = item;
        }
        return items;
    }
}
