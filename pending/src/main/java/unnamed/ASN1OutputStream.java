/*
 * Writes ASN.1 primitives as tag, length and contents octets to the wrapped stream. create picks
 * the writer by name, and the getSub methods wrap the same out, so their bytes interleave with
 * this stream's bytes in call order. Objects are written through writeEncodedObject, which passes
 * this stream and the tag flag to the primitive's j method; the helpers below then emit tags,
 * lengths and contents straight to out.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Enumeration;

public class ASN1OutputStream
{
    public OutputStream out;

    public ASN1OutputStream(OutputStream out)
    {
        this.out = out;
    }

    /**
     * The name match is exact and case-sensitive: "DER" and "DL" pick their subclasses, any other
     * string gives this base writer, and a null name throws NullPointerException from equals.
     */
    public static ASN1OutputStream create(OutputStream out, String encoding)
    {
        if (encoding.equals("DER"))
        {
            return new DEROutputStream(out);
        }
        else if (encoding.equals("DL"))
        {
            return new DLOutputStream(out);
        }
        else
        {
            return new ASN1OutputStream(out);
        }
    }

    public DEROutputStream getDERSubStream()
    {
        return new DEROutputStream(this.out);
    }

    public ASN1OutputStream getDLSubStream()
    {
        return new DLOutputStream(this.out);
    }

    public final void writeElements(Enumeration e)
        throws IOException
    {
        while (e.hasMoreElements())
        {
            // Each element must be an ASN1Encodable or the cast throws ClassCastException; each
            // one is converted with b() and written with its own tag.
            writeEncodedObject(((ASN1Encodable)e.nextElement()).b(), true);
        }
    }

    public void writeObject(ASN1Encodable encodable)
        throws IOException
    {
        // Null is reported as an IOException here, before writeEncodedObject would dereference it.
        if (null == encodable)
        {
            throw new IOException("null object detected");
        }

        writeEncodedObject(encodable.b(), true);
    }

    public void writeObject(ASN1Primitive primitive)
        throws IOException
    {
        if (null == primitive)
        {
            throw new IOException("null object detected");
        }

        writeEncodedObject(primitive, true);
    }

    public final void writeLength(int length)
        throws IOException
    {
        // Lengths 0 to 127 take one octet. Larger ones write 0x80 plus the count of length octets,
        // then the length in big-endian order. For example, 300 (0x012C) gives size 2 and writes
        // 0x82 0x01 0x2C.
        if (length > 127)
        {
            int size = 1, val = length;

            while ((val >>>= 8) != 0)
            {
                size++;
            }

            out.write((byte)(size | 0x80));

            for (int i = (size - 1) * 8; i >= 0; i -= 8)
            {
                out.write((byte)(length >> i));
            }
        }
        else
        {
            out.write((byte)length);
        }
    }

    // Indefinite-length form: 0x80 length octet, the elements, then two end-of-contents octets.
    public final void writeEncodedIndef(boolean withTag, int tag, ASN1Encodable[] elements)
        throws IOException
    {
        if (withTag)
        {
            // The tag is written as one raw octet, and out.write(int) keeps only its low eight
            // bits.
            out.write(tag);
        }
        out.write(0x80);
        for (ASN1Encodable e : elements)
        {
            writeEncodedObject(e.b(), true);
        }
        out.write(0);
        out.write(0);
    }

    public void writeEncodedObject(ASN1Primitive primitive, boolean withTag)
        throws IOException
    {
        primitive.j(this, withTag);
    }

    public final void writeTag(boolean withTag, int tagClass, int tagNo)
        throws IOException
    {
        if (withTag)
        {
            // Numbers below 31 fit in the low five bits of the identifier octet. Larger numbers
            // set those bits to 0x1F and follow with the number in base 128.
            if (tagNo < 31)
            {
                out.write(tagClass | tagNo);
            }
            else
            {
                out.write(tagClass | 0x1F);

                if (tagNo < 128)
                {
                    out.write(tagNo);
                }
                else
                {
                    // The buffer is filled from the end, seven bits per octet, with 0x80 set on
                    // every octet but the last; five octets cover 35 bits, enough for an int. For
                    // 200 the octets after 0x1F are 0x81 0x48.
                    byte[] stack = new byte[5];
                    int pos = stack.length;

                    stack[--pos] = (byte)(tagNo & 0x7F);
                    do
                    {
                        tagNo >>= 7;
                        stack[--pos] = (byte)((tagNo & 0x7F) | 0x80);
                    }
                    while (tagNo > 127);

                    out.write(stack, pos, stack.length - pos);
                }
            }
        }
    }

    public final void writeTagged(boolean withTag, int tagClass, int tagNo, byte[] contentsOctets)
        throws IOException
    {
        writeTag(withTag, tagClass, tagNo);
        writeLength(contentsOctets.length);
        out.write(contentsOctets, 0, contentsOctets.length);
    }

    // Raw tag, then one leading octet followed by the contents; the length covers both.
    public final void writeTaggedRaw(boolean withTag, int tagNo, byte first, byte[] contentsOctets)
        throws IOException
    {
        if (withTag)
        {
            out.write(tagNo);
        }
        // The extra one counts the leading octet, so three content bytes are announced as length
        // 4.
        writeLength(contentsOctets.length + 1);
        out.write(first);
        out.write(contentsOctets, 0, contentsOctets.length);
    }

    public final void writeTaggedRaw(boolean withTag, int tagNo, byte[] contentsOctets)
        throws IOException
    {
        if (withTag)
        {
            out.write(tagNo);
        }
        writeLength(contentsOctets.length);
        out.write(contentsOctets, 0, contentsOctets.length);
    }
}
