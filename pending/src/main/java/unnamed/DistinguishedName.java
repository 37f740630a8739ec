package unnamed;

import java.util.Enumeration;
import java.util.Objects;

public class DistinguishedName
    extends Asn1Object
    implements Asn1Encodable
{
    /**
     * Mutable and shared: constructors and getInstance read it at call time, so changing it
     * affects names created afterwards.
     */
    public static NameStyle defaultStyle = NameStyles.INSTANCE;

    public NameStyle style;
    public RDN[] rdns;
    public DerSequence rdnSequence;

    public boolean hashComputed;
    public int cachedHash;

    /**
     * Return a distinguished name built from the passed in string using the
     * current default style.
     *
     * @param dirName string representing the name.
     */
    public DistinguishedName(String dirName)
    {
        // The default style parses the string and is also kept as this name's style.
        this(defaultStyle, defaultStyle.fromString(dirName));
    }

    /**
     * Return a DistinguishedName with the passed in style for the passed in object.
     *
     * @param styleOrFormat the style to use for the result.
     * @param name          the object to build the name from.
     * @return a DistinguishedName, or null if name is null.
     */
    public static DistinguishedName getInstanceWithStyle(NameStyle styleOrFormat, Object name)
    {
        if (name == null)
        {
            return null;
        }

        if (name instanceof DistinguishedName)
        {
            // Always wraps a new object, even for a DistinguishedName, so the requested style
            // replaces the existing one.
            return new DistinguishedName(styleOrFormat, (DistinguishedName)name);
        }

        return new DistinguishedName(styleOrFormat, Asn1Sequence.getInstance(name));
    }

    /**
     * Return a DistinguishedName built from the passed in object that will use
     * the current defaultStyle.
     *
     * @param name object that will provide DistinguishedName
     * @return a DistinguishedName.
     */
    public static DistinguishedName getInstance(Object name)
    {
        if (name instanceof DistinguishedName)
        {
            // Returned unchanged, so it keeps its own style rather than defaultStyle.
            return (DistinguishedName)name;
        }
        else if (name != null)
        {
            return new DistinguishedName(defaultStyle, Asn1Sequence.getInstance(name));
        }

        return null;
    }

    /**
     * Constructor from Asn1Sequence
     *
     * @param style the type of style to apply to the name.
     * @param seq x509 name as an Asn1Sequence
     */
    public DistinguishedName(NameStyle style, Asn1Sequence seq)
    {
        this.style = style;
        this.rdns = new RDN[seq.size()];

        boolean inputIsSequence = true;

        int index = 0;
        for (Enumeration e = seq.getObjects(); e.hasMoreElements(); index++)
        {
            Object obj = e.nextElement();

            RDN rdn = RDN.getInstance(obj);

            // Stays true only if every element already was an RDN instance.
            inputIsSequence &= (rdn == obj);

            rdns[index] = rdn;
        }

        // If every element was already an RDN, the input's own encoding is kept; otherwise the
        // sequence is rebuilt from the converted RDNs.
        rdnSequence = (inputIsSequence) ? (DerSequence)seq.toDerObject() : new DerSequence(rdns);
    }

    public DistinguishedName(NameStyle style, DistinguishedName original)
    {
        this.style = style;
        // Shares the RDN array and encoding with the original; only the style differs.
        this.rdns = original.rdns;
        this.rdnSequence = original.rdnSequence;
    }

    public DistinguishedName(NameStyle style, RDN[] rdns)
    {
        this.style = style;
        // Copied so later changes to the caller's array cannot alter this name.
        this.rdns = (RDN[])rdns.clone();
        this.rdnSequence = new DerSequence(this.rdns);
    }

    public RDN[] getRDNs()
    {
        // A copy, so callers cannot change the RDNs behind the cached encoding and hash.
        return (RDN[])rdns.clone();
    }

    @Override
    public Asn1Primitive toAsn1Primitive()
    {
        return rdnSequence;
    }

    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }

        // Accepts either form: a raw Asn1Sequence can equal a DistinguishedName.
        if (!(obj instanceof DistinguishedName) && !(obj instanceof Asn1Sequence))
        {
            return false;
        }

        Asn1Primitive other = ((Encodable)obj).toAsn1Primitive();

        // Identical encodings are equal without consulting the style.
        if (rdnSequence.equalsPrimitive(other))
        {
            return true;
        }

        try
        {
            // The other side is parsed with defaultStyle, but this name's style decides equality;
            // any parse or compare error means not equal.
            return style.areEqual(this, new DistinguishedName(defaultStyle, Asn1Sequence.getInstance(((Encodable)obj).toAsn1Primitive())));
        }
        catch (Exception e)
        {
            return false;
        }
    }

    public int hashCode()
    {
        if (hashComputed)
        {
            return cachedHash;
        }

        // Computed once; the RDNs are never reassigned after construction, so the cached value
        // stays valid.
        hashComputed = true;

        // equivalent names hash alike: each type is XOR-ed with its canonical value
        Objects.requireNonNull((AbstractNameStyle)style);
        RDN[] rdnArray = getRDNs();
        int hash = 0;
        for (int i = 0; i != rdnArray.length; i++)
        {
            // Each type and value in a multi-valued RDN is hashed; XOR makes the result
            // independent of their order.
            if (rdnArray[i].values.elements.length > 1)
            {
                AttributeTypeValue[] atvs = rdnArray[i].getTypesAndValues();
                for (int j = 0; j != atvs.length; j++)
                {
                    hash = hash ^ atvs[j].type.hashCode() ^ NameUtils.canonicalValue(atvs[j].value).hashCode();
                }
            }
            else
            {
                hash = hash ^ rdnArray[i].getFirst().type.hashCode() ^ NameUtils.canonicalValue(rdnArray[i].getFirst().value).hashCode();
            }
        }
        cachedHash = hash;

        return hash;
    }

    public String toString()
    {
        return style.toString(this);
    }
}
