/*
 * Serializes long[] values one element at a time through a composite encoder and rebuilds them on
 * read by appending each decoded long to a LongArrayBuilder. The superclass is given the builder
 * factory and calls these hooks for size lookup, builder conversion, per-element reading and
 * writing, and the empty array.
 */
package unnamed;

public final class LongArraySerializer extends AbstractSerializer implements KSerializer<long[]> {

    public static final LongArraySerializer INSTANCE = new LongArraySerializer();

    @Override
    public int getCollectionSize(Object collection) {
        return ((long[])collection).length;
    }

    @Override
    public void readElement(CompositeDecoder decoder, int index, Object builder, boolean checkIndex) {
        LongArrayBuilder longBuilder = (LongArrayBuilder) builder;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Intrinsics.checkNotNullParameter(longBuilder, "builder");
        long value = decoder.decodeLongElement(descriptor, index);
        // Grows the buffer when needed so there is room for one more value before it is stored at
        // position and position advances.
        PrimitiveBuilderBase.ensureCapacityDefault(longBuilder, 0, 1, null);
        longBuilder.buffer[longBuilder.position++] = value;
    }

    @Override
    public Object toBuilder(Object collection) {
        return new LongArrayBuilder((long[])collection);
    }

    @Override
    public void writeContent(CompositeEncoder encoder, Object content, int size) {
        long[] longArray = (long[]) content;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(longArray, "content");
        int i = 0;
        // Only indexes 0 to size - 1 are written, so size must not exceed the array length or the
        // read throws.
        for (int j = i; j < size; ++j) {
            encoder.encodeLongElement(descriptor, j, longArray[j]);
        }
    }

    public LongArraySerializer() {
        super(LongArrayBuilderFactory.INSTANCE);
        BigDecimalUtils.longSerializer(EmptyCoroutineMarker.INSTANCE);
    }

    @Override
    public Object empty() {
        return new long[0];
    }
}
