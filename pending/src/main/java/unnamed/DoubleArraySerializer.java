/*
 * Writes double arrays element by element through a composite encoder and rebuilds them when
 * decoding by appending one decoded double per call to a builder. The constructor passes
 * DoubleSerializer.b to the base class, and the same b is handed to every element encode and
 * decode call.
 */
package unnamed;

public final class DoubleArraySerializer extends PrimitiveArraySerializer implements KSerializer<double[]> {
   public static final DoubleArraySerializer INSTANCE = new DoubleArraySerializer();

   public DoubleArraySerializer() {
      super(DoubleSerializer.b);
   }

   @Override
   public int collectionSize(Object value) {
      double[] collection = (double[]) value;
      Intrinsics.f(collection, "$this$collectionSize");
      // A null array fails the Intrinsics check before its length is read.
      return collection.length;
   }

   @Override
   public void h(CompositeDecoder decoder, int index, Object value, boolean checkIndex) {
      DoubleArrayBuilder builder = (DoubleArrayBuilder) value;
      Intrinsics.f(decoder, "decoder");
      Intrinsics.f(builder, "builder");
      double element = decoder.decodeDoubleElement(b, index);
      PrimitiveArrayBuilder.c(builder, 0, 1, null);
      double[] buffer = builder.a;
      // The value is stored at the old counter and the counter then advances: if it held 3, slot 3
      // is written and it becomes 4.
      int position = builder.b;
      builder.b = position + 1;
      buffer[position] = element;
   }

   @Override
   public Object toBuilder(Object value) {
      double[] array = (double[]) value;
      Intrinsics.f(array, "$this$toBuilder");
      return new DoubleArrayBuilder(array);
   }

   @Override
   public void m(CompositeEncoder encoder, Object value, int size) {
      double[] content = (double[]) value;
      Intrinsics.f(encoder, "encoder");
      Intrinsics.f(content, "content");
      // Only the first size elements are written, each paired with its index, so a size of 0
      // writes nothing.
      for (int i = 0; i < size; i++) {
         encoder.encodeDoubleElement(b, i, content[i]);
      }
   }

   @Override
   public Object l() {
      // An empty array, not null.
      return new double[0];
   }
}
