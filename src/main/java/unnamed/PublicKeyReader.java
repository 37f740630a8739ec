/*
 * Reads an elliptic-curve public key from a stream. The first byte is the point-encoding tag, and
 * it fixes how many bytes follow. The whole encoding is then decoded as a point on the curve of
 * the stored domain parameters.
 */
package unnamed;
import org.bouncycastle.crypto.KeyParser;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.util.io.Streams;

import java.io.IOException;
import java.io.InputStream;

public class PublicKeyReader implements KeyParser {
    public ECDomainParameters domainParams;

    public PublicKeyReader(ECDomainParameters domainParams) {
        this.domainParams = domainParams;
    }

    // The first byte selects the point encoding and thus the encoded length.
    @Override
    public AsymmetricKeyParameter readKey(InputStream inputStream) throws IOException {
        byte[] encoded;
        int read = inputStream.read();
        // Tag 0 encodes the point at infinity and is rejected. End of stream returns -1, which
        // falls through to the invalid-encoding error.
        if (read == 0) {
            throw new IOException("Sender's public key invalid.");
        } else if (read == 2 || read == 3) {
            // Tags 2 and 3 carry one coordinate; a 256-bit field gives 32 bytes plus the tag, 33
            // in all.
            encoded = new byte[((this.domainParams.getCurve().getFieldSize() + 7) / 8) + 1];
        } else if (read == 4 || read == 6 || read == 7) {
            // Tags 4, 6 and 7 carry both coordinates; a 521-bit field gives 66 bytes each, so 133
            // with the tag.
            encoded = new byte[(((this.domainParams.getCurve().getFieldSize() + 7) / 8) * 2) + 1];
        } else {
            // The tag is printed in hex, so 5 shows as 0x5 and end of stream as 0x-1.
            throw new IOException("Sender's public key has invalid point encoding 0x" + Integer.toString(read, 16));
        }
        // The tag stays at index 0 because decodePoint expects the complete encoding, tag
        // included.
        encoded[0] = (byte) read;
        Streams.readFully(inputStream, encoded, 1, encoded.length - 1);
        return new ECPublicKeyParameters(this.domainParams.getCurve().decodePoint(encoded), this.domainParams);
    }
}
