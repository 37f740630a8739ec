/*
 * Writes the elements of one structure, each addressed by its descriptor and element index. It has
 * a typed method for each primitive, for strings and for nested serializable values. endStructure
 * closes the structure. shouldEncodeElementDefault lets the encoder choose whether an element
 * still holding its default value is written.
 */
package unnamed;
import kotlinx.serialization.descriptors.SerialDescriptor;

public interface CompositeEncoder {
    void endStructure(SerialDescriptor serialDescriptor);

    void encodeBooleanElement(SerialDescriptor serialDescriptor, int i, boolean z);

    void encodeByteElement(SerialDescriptor serialDescriptor, int i, byte b);

    void encodeCharElement(SerialDescriptor serialDescriptor, int i, char c);

    void encodeDoubleElement(SerialDescriptor serialDescriptor, int i, double d);

    void encodeFloatElement(SerialDescriptor serialDescriptor, int i, float f);

    void encodeIntElement(SerialDescriptor serialDescriptor, int i, int i2);

    void encodeLongElement(SerialDescriptor serialDescriptor, int i, long j);

    <T> void encodeSerializableElement(SerialDescriptor serialDescriptor, int i, Serializer<? super T> serializer, T t);

    void encodeShortElement(SerialDescriptor serialDescriptor, int i, short s);

    void encodeStringElement(SerialDescriptor serialDescriptor, int i, String str);

    boolean shouldEncodeElementDefault(SerialDescriptor serialDescriptor, int i);
}
