package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * Utility class for converting base 64 encoded Strings back into natural form.
 */
public class Base642
{
    public static final Base64Decoder ENCODER = new Base64DecoderImpl();

    /**
     * Decodes a Base64 encoded String.
     *
     * @param base64Str a string to decode
     * @return an array containing the decoded data.
     */
    public static byte[] decode(String base64Str)
    {
        int sLen = base64Str.length();
        // Every 4 input characters decode to at most 3 bytes, so 8 characters reserve 6. This is
        // only a starting capacity.
        int sepCount = sLen / 4 * 3;

        ByteArrayOutputStream bOut = new ByteArrayOutputStream(sepCount);

        try
        {
            // A null string has already thrown at length(). Any failure here is rethrown as a
            // DecodingException that keeps the cause.
            ENCODER.decode(base64Str, bOut);
        }
        catch (Exception e)
        {
            throw new DecodingException("unable to decode base64 string: " + e.getMessage(), e);
        }

        return bOut.toByteArray();
    }

}
