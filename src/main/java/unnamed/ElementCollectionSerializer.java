/*
 * Encodes and decodes each element with the held serializer, using consecutive indices. serialize
 * opens a collection of collectionSize entries, writes them from iterator in order, then ends the
 * structure. readElements decodes size indices into the builder through readElement, which passes
 * each element to insertElement.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeEncoder;

/**
 * Base class for collection serializers that explicitly store their size.
 * Note that deserialization creates a (mutable) builder object as an
 * intermediate step.
 *
 */
public abstract class ElementCollectionSerializer <Element, Collection, Builder> extends CollectionSerializer<Element, Collection, Builder> {
    public final KSerializer<Element> serializer;

    public ElementCollectionSerializer(KSerializer serializer, DefaultConstructorMarker marker) {
        super(null);
        this.serializer = serializer;
    }

    @Override
    public abstract SerialDescriptor getDescriptor();

    @Override
    public final void readElements(CompositeDecoder decoder, Builder builder, int startIndex, int size) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // A negative size means the count is unknown, which this path rejects; a size of 0 reads
        // nothing.
        boolean sizeKnown = size >= 0;
        if (!sizeKnown) {
            throw new IllegalArgumentException("Size must be known in advance when using READ_ALL".toString());
        }

        for(int index = 0; index < size; ++index) {
            // Indices start at startIndex: startIndex 2 and size 3 read indices 2, 3 and 4.
            this.readElement(decoder, startIndex + index, builder, false);
        }

    }

    @Override
    public void readElement(CompositeDecoder decoder, int index, Builder builder, boolean checkIndex) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // checkIndex is ignored; the element goes to insertElement at the same index it was
        // decoded from.
        this.insertElement(builder, index, (Element) decoder.decodeSerializableElement(this.getDescriptor(), index, this.serializer, null));
    }

    @Override
    public void serialize(Encoder encoder, Collection collection) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        int size = this.collectionSize(collection);
        SerialDescriptor descriptor = this.getDescriptor();
        CompositeEncoder composite = encoder.beginCollection(descriptor, size);
        Iterator<Element> iterator = this.iterator(collection);

        // The loop is bounded by size rather than by the iterator, so collectionSize and iterator
        // must agree.
        for(int index = 0; index < size; ++index) {
            composite.encodeSerializableElement(this.getDescriptor(), index, this.serializer, iterator.next());
        }

        // Must follow the last element to close the collection that beginCollection opened.
        composite.endStructure(this.getDescriptor());
    }
    /**
     * Places one decoded element into the builder at the given index.
     */
    public abstract void insertElement(Builder var1, int var2, Element var3);
}
