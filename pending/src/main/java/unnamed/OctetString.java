/*
 * Wraps a byte array as an ASN.1 primitive string whose equality and hash follow the byte
 * contents, and which encodes those bytes behind a fixed tag.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public class OctetString extends Asn1Primitive implements Asn1String {
    public final byte[] octets;

    @Override
    public int hashCode() {
        return Arrays2.hashCode(this.octets);
    }

    @Override
    public boolean equalsPrimitive(Asn1Primitive o) {
        // Only another OctetString can match, and then only by element-wise comparison of the
        // bytes.
        if (!(o instanceof OctetString)) {
            return false;
        }
        return Arrays.equals(this.octets, ((OctetString) o).octets);
    }

    @Override
    public int encodedLength() {
        // Size is the length prefix for the content length, one tag byte, then the content itself.
        return Asn1Length.sizeOf(this.octets.length) + 1 + this.octets.length;
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public void encode(Asn1OutputStream out, boolean withTag) throws IOException {
        out.writeTaggedBytes(withTag, 21, this.octets);
    }

    public OctetString(byte[] string) {
        this.octets = Arrays2.clone(string);
    }

    @Override
    public String getString() {
        return Strings.fromByteArray(this.octets);
    }
}
