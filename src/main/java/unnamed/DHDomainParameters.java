/*
 * Reads and writes an ASN.1 sequence of domain parameters: three required integers, an optional
 * fourth integer and optional validation parameters. The constructor takes the elements in order
 * into p, g, q, then j and validationParams. toASN1Primitive writes the same fields back in that
 * order as a DER sequence, skipping unset optional ones. getInstance is the entry point for
 * untyped input.
 */
package unnamed;

import java.util.Enumeration;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x9.DHValidationParms;

public class DHDomainParameters extends ASN1Object {

    public ASN1Integer g;

    public ASN1Integer j;

    public ASN1Integer p;

    public ASN1Integer q;

    public DHValidationParms validationParams;

    public DHDomainParameters(ASN1Sequence sequence) {

        // Three required elements plus at most two optional ones give the allowed sizes 3 to 5.
        // Any other size throws IllegalArgumentException with the size in the message.
        if (sequence.size() < 3 || sequence.size() > 5) {

            throw new IllegalArgumentException(new StringBuilder("Bad sequence size: ").append(sequence.size()).toString());
        } else {

            Enumeration enumeration = sequence.getObjects();

            // The first three elements must be integers, since ASN1Integer.getInstance fails on
            // anything else.
            this.p = ASN1Integer.getInstance(enumeration.nextElement());

            this.g = ASN1Integer.getInstance(enumeration.nextElement());

            this.q = ASN1Integer.getInstance(enumeration.nextElement());

            // A fourth element becomes j only when it is an ASN1Integer; otherwise it is treated
            // as validation parameters. Example: a four-element sequence ending in a SEQUENCE
            // leaves j null and fills validationParams.
            ASN1Encodable sequence2 = enumeration.hasMoreElements() ? (ASN1Encodable) enumeration.nextElement() : null;

            if (sequence2 != null && sequence2 instanceof ASN1Integer) {
                this.j = ASN1Integer.getInstance(sequence2);
                sequence2 = enumeration.hasMoreElements() ? (ASN1Encodable) enumeration.nextElement() : null;
            }

            if (sequence2 != null) {

                ASN1Primitive asn1Object = sequence2.toASN1Primitive();

                if ((Object) asn1Object instanceof DHValidationParms) {

                    this.validationParams = (DHValidationParms) (Object) asn1Object;
                } else if (asn1Object != null) {

                    // A non-integer trailing element is read as a sequence and converted with
                    // DHValidationParms.getInstance.
                    this.validationParams = DHValidationParms.getInstance(ASN1Sequence.getInstance(asn1Object));
                }
            }
        }
    }

    /**
     * Returns null for null and the same object for an existing instance. Only an ASN1Sequence is
     * parsed; anything else throws IllegalArgumentException naming its class.
     */
    public static DHDomainParameters getInstance(Object object) {

        if (object == null || object instanceof DHDomainParameters) {

            return (DHDomainParameters) object;
        } else if (object instanceof ASN1Sequence) {

            return new DHDomainParameters((ASN1Sequence) object);
        } else {
            throw new IllegalArgumentException(new StringBuilder("Invalid DHDomainParameters: ").append(object.getClass().getName()).toString());
        }
    }

    @Override
    public ASN1Primitive toASN1Primitive() {

        // Optional fields are added only when set, so a parsed object encodes back with the
        // element count and order it was read with.
        ASN1EncodableVector vector = new ASN1EncodableVector(5);

        vector.add(this.p);
        vector.add(this.g);
        vector.add(this.q);

        if (this.j != null) {

            vector.add(this.j);
        }

        if (this.validationParams != null) {

            vector.add(this.validationParams);
        }

        return new DERSequence(vector);
    }
}
