package unnamed;

public final class ByteSerializer implements pz2 {
   public static final ByteSerializer INSTANCE = new ByteSerializer();
   public static final e03 descriptor = (e03)(new PrimitiveDescriptor("kotlin.Byte", PrimitiveKinds.Primitive.BYTE));

   public Object deserialize(Decoder2 decoder) {
      ct1.f(decoder, "decoder");
      return decoder.decodeByte();
   }

   public e03 getDescriptor() {
      return descriptor;
   }

   public void serialize(p03 encoder, Object value) {
      // Accepts any Number. byteValue() keeps only the low 8 bits, so 300 becomes 44. The cast
      // runs before the encoder check.
      byte byteValue = ((Number)value).byteValue();
      ct1.f(encoder, "encoder");
      encoder.i(byteValue);
   }
}
