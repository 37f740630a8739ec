package unnamed;

/**
 * Joins encoding and decoding of one type under a single shared descriptor.
 */
public interface SerializationStrategy<T>
    extends EncodingStrategy<T>, DecodingStrategy<T> {
  @Override
  SerialDescriptor getDescriptor();
}
