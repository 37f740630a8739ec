package unnamed;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

/**
 * Serializes values of one type.
 *
 * @param <T> the type of the serialized entities.
 */
public interface Serializer<T> {
    /**
     * Descriptor of the serial form of the type being serialized.
     */
    SerialDescriptor getDescriptor();

    /**
     * Writes the value to the encoder in the form given by getDescriptor.
     */
    void serialize(Encoder encoder, T value);
}
