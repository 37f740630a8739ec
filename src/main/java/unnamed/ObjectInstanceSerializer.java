/*
 * Serializes one fixed instance as an object with no fields. Encoding writes an empty structure
 * and ignores the value's contents. Decoding reads an empty structure and always returns the
 * stored instance, so every round trip yields the same object.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.Unit;

public final class ObjectInstanceSerializer<T> implements KSerializer<T> {

    public final SerialDescriptor descriptor;
    public final T instance;

    public ObjectInstanceSerializer(String serialName, T objectInstance) {
        Intrinsics.checkNotNullParameter(serialName, "serialName");
        Intrinsics.checkNotNullParameter(objectInstance, "objectInstance");
        this.instance = objectInstance;
        // The builder adds nothing, so the descriptor has zero elements and is of kind OBJECT
        // under the given serial name.
        this.descriptor = SerialDescriptorsKt.buildSerialDescriptor(serialName, StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], builder -> Unit.INSTANCE);
    }

    @Override
    public T deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // The object has no fields: only an empty structure is read
        decoder.beginStructure(descriptor).endStructure(descriptor);
        return instance;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, T value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // Nothing from value is written, so every instance encodes identically.
        encoder.beginStructure(descriptor).endStructure(descriptor);
    }
}
