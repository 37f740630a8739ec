package unnamed;

import java.util.Enumeration;

public class DHDomainParameters extends Asn1Object {

    public Asn1Integer g;

    public Asn1Integer j;

    public Asn1Integer p;

    public Asn1Integer q;

    public DHValidationParams validationParams;

    public DHDomainParameters(Asn1Sequence sequence) {

        // p, g and q are required. At most j and validationParams may follow, in that order.
        if (sequence.size() < 3 || sequence.size() > 5) {

            throw new IllegalArgumentException(Helpers.appendSize(sequence, Helpers.newBuilder("Bad sequence size: ")));
        } else {

            Enumeration enumeration = sequence.elements();

            this.p = Asn1Integer.getInstance(enumeration.nextElement());

            this.g = Asn1Integer.getInstance(enumeration.nextElement());

            this.q = Asn1Integer.getInstance(enumeration.nextElement());

            Asn1Encodable sequence2 = enumeration.hasMoreElements() ? (Asn1Encodable) enumeration.nextElement() : null;

            // The fourth element is taken as j only if it is an integer. Otherwise it is read as
            // validationParams, so four elements can mean either.
            if (sequence2 != null && sequence2 instanceof Asn1Integer) {
                this.j = Asn1Integer.getInstance(sequence2);
                sequence2 = enumeration.hasMoreElements() ? (Asn1Encodable) enumeration.nextElement() : null;
            }

            if (sequence2 != null) {

                Asn1Primitive asn1Object = sequence2.toAsn1Primitive();

                if ((Object) asn1Object instanceof DHValidationParams) {

                    this.validationParams = (DHValidationParams) (Object) asn1Object;
                } else if (asn1Object != null) {

                    // Any other non-null element is parsed as a sequence.
                    this.validationParams = new DHValidationParams(Asn1Sequence.getInstance(asn1Object));
                }
            }
        }
    }

    public static DHDomainParameters getInstance(Object object) {

        // null returns null, and an existing instance is returned as is.
        if (object == null || object instanceof DHDomainParameters) {

            return (DHDomainParameters) object;
        } else if (object instanceof Asn1Sequence) {

            return new DHDomainParameters((Asn1Sequence) object);
        } else {
            throw new IllegalArgumentException(Helpers.appendClassName(object, Helpers.newBuilder("Invalid DHDomainParameters: ")));
        }
    }

    @Override
    public Asn1Primitive toAsn1Primitive() {

        // Capacity 5 is the largest element count. The order p, g, q, then j and validationParams
        // only when present, mirrors the parsing order.
        Asn1Vector vector = new Asn1Vector(5);

        vector.add(this.p);
        vector.add(this.g);
        vector.add(this.q);

        if (this.j != null) {

            vector.add(this.j);
        }

        if (this.validationParams != null) {

            vector.add(this.validationParams);
        }

        return new DerSequence(vector);
    }
}
