/*
 * ASN.1 CHOICE wrapper around one primitive, which may be given directly, be a null or an object
 * identifier, or come from X9 EC parameters. Encoding returns the held primitive unchanged.
 */
package unnamed;
import org.bouncycastle.asn1.ASN1Choice;
import org.bouncycastle.asn1.ASN1Null;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.x9.X9ECParameters;

public class AsnWrapper
        extends ASN1Object
        implements ASN1Choice {

    public ASN1Primitive content = null;

    public AsnWrapper(ASN1Primitive content) {
        this.content = content;
    }

    public AsnWrapper(ASN1Null content) {
        this.content = content;
    }

    public AsnWrapper(ASN1ObjectIdentifier content) {
        this.content = content;
    }

    /**
     * The parameters are converted to their primitive form once, here, and that form is what gets
     * held.
     */
    public AsnWrapper(X9ECParameters source) {
        content = source.toASN1Primitive();
    }

    /**
     * Null and existing wrappers are returned unchanged, and any primitive is wrapped. Byte arrays
     * are parsed first, and every other type is rejected with IllegalArgumentException.
     */
    public static AsnWrapper getInstance2(Object o) {
        if (o == null || o instanceof AsnWrapper) {
            return (AsnWrapper) o;
        }
        if (o instanceof ASN1Primitive) {
            return new AsnWrapper((ASN1Primitive) o);
        }
        if (o instanceof byte[]) {
            try {
                return new AsnWrapper(ASN1Primitive.fromByteArray((byte[]) o));
            } catch (Exception e) {
                // Only the parser's message is kept; the original exception is not attached as the
                // cause.
                throw new IllegalArgumentException("unable to parse encoded data: " + e.getMessage());
            }
        }
        throw new IllegalArgumentException("unknown object in getInstance()");
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return content;
    }
}
