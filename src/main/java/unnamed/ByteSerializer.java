/*
 * Serializes a byte as the primitive BYTE kind named kotlin.Byte. serialize narrows any Number to
 * a byte and hands it to the encoder, and deserialize reads one byte from the decoder and returns
 * it boxed. A shared INSTANCE and a static descriptor are exposed.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;
import kotlinx.serialization.descriptors.PrimitiveKind;

public final class ByteSerializer implements KSerializer {
   public static final ByteSerializer INSTANCE = new ByteSerializer();
   public static final SerialDescriptor descriptor = (SerialDescriptor)(new PrimitiveSerialDescriptor("kotlin.Byte", PrimitiveKind.BYTE.INSTANCE));

   public Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      return decoder.decodeByte();
   }

   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public void serialize(Encoder encoder, Object value) {
      // The cast and narrowing run before the encoder check, so a non-Number value fails with
      // ClassCastException first, and 300 narrows to 44.
      byte byteValue = ((Number)value).byteValue();
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      encoder.encodeByte(byteValue);
   }
}
