package unnamed;

public class DistributionPointName
    extends Asn1Object
    implements Asn1Encodable
{
    public int             tag;
    public Encodable       name;

    public static DistributionPointName getInstance(
        TaggedValue         obj)
    {
        TaggedValue tagged = TaggedValue.getInstance(obj.getObject());
        // Unwraps the inner tagged object and builds a name from it, returning null when there is
        // none.
        return tagged != null && !((Object)tagged instanceof DistributionPointName) ? new DistributionPointName(tagged) : (DistributionPointName)(Object)tagged;
    }

    public DistributionPointName(
        int           type,
        Encodable    name)
    {
        this.tag = type;
        this.name = name;
    }

    public DistributionPointName(
        TaggedValue      choice)
    {
        // Tag 0 is read as fullName; every other tag number is treated as nameRelativeToCRLIssuer.
        if ((tag = choice.tagNo) == 0)  // fullName
        {
            // Implicitly tagged, so the sequence is read directly from the tagged object's
            // contents.
            this.name = new GeneralNameList(Asn1Sequence.getInstanceFromTagged(choice, false));
        }
        else
        {
            this.name = Asn1Set.getInstanceFromTagged(choice, false); // nameRelativeToCRLIssuer
        }
    }

    @Override
    public Asn1Primitive toAsn1Primitive()
    {
        // Encodes with the stored tag, implicitly, mirroring how the tagged constructor reads it.
        return new DerTaggedObject(false, tag, name);
    }

    public String toString()
    {
        String         sep = TextConstants.lineSeparator;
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

    public final void appendField(StringBuffer buf, String sep, String fieldName, String value)
    {
        // Field names are indented one step and values two.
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
