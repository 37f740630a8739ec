package unnamed;

public class AsnWrapper
        extends Asn1Object
        implements ChoiceType {

    public Asn1Primitive content = null;

    public AsnWrapper(Asn1Primitive content) {
        this.content = content;
    }

    public AsnWrapper(NullPrimitive content) {
        this.content = content;
    }

    public AsnWrapper(IdentifierPrimitive content) {
        this.content = content;
    }

    public AsnWrapper(ParameterStructure source) {
        content = source.toAsn1Primitive();
    }

    /**
     * Null and existing wrappers pass through unchanged; a primitive is wrapped, bytes are parsed,
     * and anything else is rejected.
     */
    public static AsnWrapper getInstance2(Object o) {
        if (o == null || o instanceof AsnWrapper) {
            return (AsnWrapper) o;
        }
        if (o instanceof Asn1Primitive) {
            return new AsnWrapper((Asn1Primitive) o);
        }
        if (o instanceof byte[]) {
            // Any parse failure becomes an IllegalArgumentException that carries the cause's
            // message.
            try {
                return new AsnWrapper(Asn1Primitive.fromByteArray((byte[]) o));
            } catch (Exception e) {
                throw new IllegalArgumentException(StringBuilderUtils.appendMessageAndBuild(e, StringBuilderUtils.newBuilder("unable to parse encoded data: ")));
            }
        }
        throw new IllegalArgumentException("unknown object in getInstance()");
    }

    @Override
    public Asn1Primitive toAsn1Primitive() {
        // Null only when the wrapper was built with null content.
        return content;
    }
}
