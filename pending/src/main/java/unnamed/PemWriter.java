/*
 * Writes one PEM certificate block to the wrapped writer: a BEGIN line, a header section closed by
 * a blank line when headers exist, the content Base64-encoded and broken into lines, then an END
 * line.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Writer;
import java.util.List;
import java.util.Objects;

public class PemWriter extends BufferedWriter
{
    /**
     * Line buffer; its length sets how many Base64 characters go on each output line.
     */
    public char[] buf = new char[64];

    public PemWriter(
        Writer out)
    {
        super(out);

        String nl = Strings.lineSeparator;

        if (nl != null)
        {
            nl.length();
        }
    }

    public void writeCertificate(
        PemObjectGenerator generator)
        throws IOException
    {
        // The generator must actually be a PemObject, or this cast throws ClassCastException.
        PemObject obj = (PemObject)generator;
        this.write("-----BEGIN CERTIFICATE-----");
        this.newLine();
        if (!obj.headers.isEmpty())
        {
            for (PemHeader hdr : (List<PemHeader>)obj.headers)
            {
                Objects.requireNonNull(hdr);
                this.write((String)null);
                this.write(": ");
                this.write((String)null);
                this.newLine();
            }
            this.newLine();
        }
        byte[] content = obj.content;
        Encoder encoder = Base64.encoder;
        int length = content.length;
        // one character per 6 bits, then allow room for padding
        int encodedBlockSize = (length + 2) / 3 * 4;
        ByteArrayOutputStream stream = new ByteArrayOutputStream(encodedBlockSize);
        try
        {
            Base64.encoder.encode(content, 0, length, stream);
        }
        catch (Exception e)
        {
            // Any encoder failure is rethrown as EncoderException carrying the original cause.
            throw new EncoderException(StringHelper.appendMessage(e, StringHelper.newBuilder("exception encoding base64 string: ")), e);
        }
        byte[] tmpbuf = stream.toByteArray();

        // Copies Base64 bytes into buf one line at a time; for 100 encoded bytes this writes a
        // 64-character line and then a 36-character line.
        for (int i = 0; i < tmpbuf.length; i += buf.length)
        {
            int count = 0;
            while (count != buf.length && i + count < tmpbuf.length)
            {
                buf[count] = (char)tmpbuf[i + count];
                count++;
            }

            this.write(this.buf, 0, count);
            this.newLine();
        }
        this.write("-----END CERTIFICATE-----");
        this.newLine();
    }
}
