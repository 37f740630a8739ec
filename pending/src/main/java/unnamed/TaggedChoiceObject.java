package unnamed;

/**
 * ASN.1 choice with two tagged alternatives. The constructor sets exactly one of choice0 and
 * choice1.
 */
public class TaggedChoiceObject extends Asn1Object implements Asn1Choice {

    public ChoiceElement choice0;
    public ChoiceElement choice1;

    public TaggedChoiceObject(Asn1TaggedObject taggedObject) {
        switch (taggedObject.tagNo) {
            case 0:
                choice0 = ChoiceElement.getInstance(Asn1TaggedObject.getInstance(taggedObject.getObject()));
                break;
            case 1:
                choice1 = ChoiceElement.getInstance(Asn1TaggedObject.getInstance(taggedObject.getObject()));
                break;
            default:
                // Only tags 0 and 1 are accepted. Any other tag fails at construction.
                throw new IllegalArgumentException(Helpers.newBuilder("unknown tag: ").append(taggedObject.tagNo).toString());
        }
    }

    @Override
    public Asn1Primitive toAsn1Primitive() {
        // Encodes back under the tag number of whichever field is set.
        if (choice0 != null) {
            return new TaggedPrimitive(true, 0, choice0);
        } else {
            return new TaggedPrimitive(true, 1, choice1);
        }
    }
}
