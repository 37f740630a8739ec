/*
 * Merges kotlinx serialization and deserialization strategies into one type that exposes a single
 * SerialDescriptor.
 */
package unnamed;
import kotlinx.serialization.descriptors.SerialDescriptor;

public interface SerializationStrategy<T>
    extends kotlinx.serialization.SerializationStrategy<T>, kotlinx.serialization.DeserializationStrategy<T> {
  @Override
  SerialDescriptor getDescriptor();
}
