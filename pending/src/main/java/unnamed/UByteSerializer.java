/*
 * Serializes the unsigned byte wrapper as an inline value over a plain byte. Writing unwraps the
 * stored byte and encodes it through an inline encoder for the shared descriptor, and reading
 * decodes a byte through an inline decoder and wraps it again.
 */
package unnamed;

public final class UByteSerializer implements KSerializer {

    public static final UByteSerializer INSTANCE = new UByteSerializer();

    public static final SerialDescriptor descriptor;

    @Override
    public Object deserialize(Decoder2 decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return new UByte(decoder.decodeInline(descriptor).decodeByte());
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        byte data = ((UByte)value).a;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Encoder encoder2 = encoder.encodeInline(descriptor);
        // If encodeInline returns no encoder, nothing is written.
        if (encoder2 != null) {
            encoder2.encodeByte(data);
        }
    }

    static {
        BigDecimalUtils.byteSerializer(ss1.a);
        descriptor = BigDecimalUtils.inlinePrimitiveDescriptor("kotlin.UByte", PrimitiveKinds.BYTE);
    }
}
