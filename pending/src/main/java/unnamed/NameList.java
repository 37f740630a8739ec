package unnamed;

import java.util.Enumeration;

public class NameList extends Asn1Object {

    public Asn1Sequence elements;

    public NameList(Asn1Sequence elements) {
        this.elements = elements;
    }

    @Override
    public Asn1Primitive toAsn1Primitive() {
        return elements;
    }

    public TaggedChoiceObject[] toElementArray() {
        // Sized to the sequence, one slot per element in the same order.
        TaggedChoiceObject[] items = new TaggedChoiceObject[elements.size()];
        int i = 0;

        for (Enumeration e = elements.getObjects(); e.hasMoreElements(); ) {
            Object nxt_element = e.nextElement();
            TaggedChoiceObject item;
            // TaggedChoiceObject instances are kept as they are, TaggedValue instances are
            // wrapped, and anything else throws IllegalArgumentException.
            if (nxt_element != null && !(nxt_element instanceof TaggedChoiceObject)) {
                if (!(nxt_element instanceof TaggedValue)) {
                    throw new IllegalArgumentException(StringBuilderUtils.startBuilder("unknown object in factory: ").append(nxt_element.getClass())
                            .toString());
                }
                item = new TaggedChoiceObject((TaggedValue) nxt_element);
            } else {
                // Null elements stay null in the result array.
                item = (TaggedChoiceObject) nxt_element;
            }
            items[i++] = item;
        }
        return items;
    }
}
