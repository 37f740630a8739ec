/*
 * Models a tagged choice between two name forms. Tag 0 holds a GeneralNames built from an
 * implicitly tagged sequence, and any other tag holds an implicitly tagged set. The tagged-object
 * constructor decodes the choice, toASN1Primitive re-encodes it as an implicit tag with the same
 * number, and toString prints it under the label chosen by the tag.
 */
package unnamed;
import org.bouncycastle.util.Encodable;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.util.Strings;

public class DistributionPointName
    extends ASN1Object
    implements ASN1Encodable
{
    public int             tag;
    public ASN1Encodable       name;

    public static DistributionPointName getInstance(
        ASN1TaggedObject         obj)
    {
        // Unwraps the object inside obj and parses that inner object as a tagged object, which is
        // the actual choice.
        ASN1TaggedObject tagged = ASN1TaggedObject.getInstance(obj.getObject());
        // A null result gives null; otherwise a new instance is built from the tagged object.
        return tagged != null && !((Object)tagged instanceof DistributionPointName) ? new DistributionPointName(tagged) : (DistributionPointName)(Object)tagged;
    }

    public DistributionPointName(
        int           type,
        ASN1Encodable    name)
    {
        this.tag = type;
        this.name = name;
    }

    public DistributionPointName(
        ASN1TaggedObject      choice)
    {
        // Assigning tag inside the condition stores the tag number that toASN1Primitive and
        // toString rely on later.
        if ((tag = choice.getTagNo()) == 0)  // fullName
        {
            this.name = GeneralNames.getInstance(ASN1Sequence.getInstance(choice, false));
        }
        else
        {
            this.name = ASN1Set.getInstance(choice, false); // nameRelativeToCRLIssuer
        }
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        // Passing false marks the tag as implicit, matching how the constructor read it, so
        // decoding and then encoding keeps the same tag number.
        return new DERTaggedObject(false, tag, name);
    }

    public String toString()
    {
        String         sep = Strings.lineSeparator();
        StringBuffer    buf = new StringBuffer();

        buf.append("DistributionPointName: [");
        buf.append(sep);
        if (tag == 0)
        {
            appendField(buf, sep, "fullName", name.toString());
        }
        else
        {
            appendField(buf, sep, "nameRelativeToCRLIssuer", name.toString());
        }
        buf.append("]");
        buf.append(sep);
        return buf.toString();
    }

    /**
     * Writes one labelled field. For fullName, it adds a line of four spaces plus "fullName:",
     * then the value indented by eight spaces, with each line ending in sep.
     */
    public final void appendField(StringBuffer buf, String sep, String fieldName, String value)
    {
        String         sTab = "    ";

        buf.append(sTab);
        buf.append(fieldName);
        buf.append(":");
        buf.append(sep);
        buf.append(sTab).append(sTab);
        buf.append(value);
        buf.append(sep);
    }
}
