/*
 * Serializes byte arrays as collections of byte elements. writeContent encodes the first size
 * bytes one by one. Decoding appends each decoded byte to a ByteArrayBuilder, which toBuilder can
 * seed from an existing array.
 */
package unnamed;

public final class ByteArraySerializer extends AbstractSerializer implements KSerializer<byte[]> {
    public static final ByteArraySerializer INSTANCE = new ByteArraySerializer();

    @Override
    public int collectionSize(Object array) {
        byte[] bytes = (byte[])array;
        return bytes.length;
    }

    @Override
    public Object empty() {
        return new byte[0];
    }

    public ByteArraySerializer() {
        super(ByteSerializer.INSTANCE);
        CommonUtils.byteSerializer(ByteCompanion.INSTANCE);
    }

    @Override
    public void readElement(CompositeDecoder decoder, int index, Object builderObject, boolean checkIndex) {
        ByteArrayBuilder builder = (ByteArrayBuilder)builderObject;
        byte value = decoder.decodeByteElement(this.descriptor, index);
        // Makes sure the buffer has room before the write at the builder's position.
        ArrayBuilderHelper.ensureCapacity(builder, 0, 1, (Object)null);
        byte[] buffer = builder.buffer;
        // The byte goes at the builder's current position, which then advances; index only tells
        // the decoder which element to read, not where to store it.
        int position = builder.position++;
        buffer[position] = value;
    }

    @Override
    public Object toBuilder(Object array) {
        byte[] bytes = (byte[])array;
        return new ByteArrayBuilder(bytes);
    }

    @Override
    public void writeContent(CompositeEncoder encoder, Object content, int size) {
        byte[] bytes = (byte[])content;

        for(int i = 0; i < size; ++i) {
            encoder.encodeByteElement(this.descriptor, i, bytes[i]);
        }

    }
}
