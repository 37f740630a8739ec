/*
 * Wraps raw octets as a primitive ASN.1 string. The constructor keeps a copy made by
 * Arrays2.clone, and equality and hashing follow byte contents. encode writes the bytes as the
 * body of one tagged element, and encodedLength gives that element's size.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public class OctetStringObject
    extends ASN1Primitive
    implements ASN1String
{
    public final byte[] bytes;

    @Override
    public boolean asn1Equals(ASN1Primitive o)
    {
        // Only another OctetStringObject can match, so a different ASN.1 string type holding the
        // same bytes is never equal.
        if (!(o instanceof OctetStringObject))
        {
            return false;
        }

        OctetStringObject that = (OctetStringObject)o;

        return Arrays.equals(this.bytes, that.bytes);
    }

    @Override
    public boolean isConstructed()
    {
        return false;
    }

    /**
     * @param string the octets making up the string.
     */
    public OctetStringObject(
        byte[] string)
    {
        this.bytes = Arrays2.clone(string);
    }

    @Override
    public String getString()
    {
        return Strings.fromByteArray(bytes);
    }

    @Override
    public int hashCode() 
    {
        return Arrays2.hashCode(bytes);
    }

    @Override
    public void encode(
        ASN1OutputStream out, boolean format)
        throws IOException
    {
        // universal tag 25 (GraphicString)
        out.writeEncoded(format, 25, bytes);
    }

    @Override
    public int encodedLength()
    {
        // Tag 25 is below 31 and fits the single leading byte counted here. StreamUtil supplies
        // the length field's size, and the body is the bytes themselves.
        return 1 + StreamUtil.calculateBodyLength(bytes.length) + bytes.length;
    }

}
