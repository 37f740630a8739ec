/*
 * Holds one of two GeneralName alternatives, chosen by the context tag number: tag 0 fills
 * choice0, tag 1 fills choice1, and any other tag throws IllegalArgumentException.
 */
package unnamed;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.ASN1Choice;
import org.bouncycastle.asn1.DERTaggedObject;

public class TaggedChoiceObject extends ASN1Object implements ASN1Choice {

    public GeneralName choice0;
    public GeneralName choice1;

    public TaggedChoiceObject(ASN1TaggedObject taggedObject) {
        switch (taggedObject.getTagNo()) {
            case 0:
                // The tagged content must itself be a tagged object; GeneralName.getInstance then
                // reads the name from it.
                choice0 = GeneralName.getInstance(ASN1TaggedObject.getInstance(taggedObject.getObject()));
                break;
            case 1:
                choice1 = GeneralName.getInstance(ASN1TaggedObject.getInstance(taggedObject.getObject()));
                break;
            default:
                throw new IllegalArgumentException(new StringBuilder("unknown tag: ").append(taggedObject.getTagNo()).toString());
        }
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        // choice0 is checked first, and the chosen name is re-wrapped with explicit tagging under
        // its original tag number.
        if (choice0 != null) {
            return new DERTaggedObject(true, 0, choice0);
        } else {
            return new DERTaggedObject(true, 1, choice1);
        }
    }
}
