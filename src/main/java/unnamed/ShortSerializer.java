/*
 * Serializes Kotlin Short values through kotlinx.serialization with one shared primitive
 * descriptor named "kotlin.Short", built once in the static initializer.
 */
package unnamed;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;
import kotlinx.serialization.descriptors.PrimitiveKind;

public final class ShortSerializer implements KSerializer {
    public static final ShortSerializer INSTANCE = new ShortSerializer();
    public static final SerialDescriptor descriptor;

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        descriptor = new PrimitiveSerialDescriptor("kotlin.Short", PrimitiveKind.SHORT.INSTANCE);
    }

    public ShortSerializer() {
    }

    @Override
    public Object deserialize(Decoder decoder) {
        // Returns the decoded short boxed as a Short.
        return decoder.decodeShort();
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Any Number is accepted and narrowed to 16 bits, so an Integer 70000 is encoded as 4464.
        short shortValue = ((Number)value).shortValue();
        encoder.encodeShort(shortValue);
    }
}
