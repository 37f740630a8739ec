package unnamed;

import java.util.Iterator;

/**
 * Base class for collection serializers that explicitly store their size.
 * Note that deserialization creates a (mutable) builder object as an
 * intermediate step.
 *
 */
public abstract class ElementCollectionSerializer <Element, Collection, Builder> extends q03<Element, Collection, Builder> {
    public final pz2<Element> serializer;

    public ElementCollectionSerializer(pz2 serializer, xs1 marker) {
        super(null);
        this.serializer = serializer;
    }

    @Override
    public abstract e03 getDescriptor();

    @Override
    public final void g(m03 decoder, Builder builder, int startIndex, int size) {
        ct1.f(decoder, "decoder");
        // A negative size means the count is unknown, which this read-all path rejects.
        boolean sizeKnown = size >= 0;
        if (!sizeKnown) {
            throw new IllegalArgumentException("Size must be known in advance when using READ_ALL".toString());
        }

        for(int index = 0; index < size; ++index) {
            this.h(decoder, startIndex + index, builder, false);
        }

    }

    @Override
    public void h(m03 decoder, int index, Builder builder, boolean checkIndex) {
        ct1.f(decoder, "decoder");
        this.insertElement(builder, index, (Element) qp2.x0(decoder, this.getDescriptor(), index, this.serializer, null, 8, null));
    }

    @Override
    public void serialize(p03 encoder, Collection collection) {
        ct1.f(encoder, "encoder");
        // The count is taken first and passed to r before any element is written.
        int size = this.e(collection);
        e03 descriptor = this.getDescriptor();
        n03 composite = encoder.r(descriptor, size);
        Iterator iterator = this.d(collection);

        // Pulls exactly size elements from the iterator, so it must yield at least that many or
        // next() throws.
        for(int index = 0; index < size; ++index) {
            composite.w(this.getDescriptor(), index, this.serializer, iterator.next());
        }

        // Ends the composite once, after the last element.
        composite.a(this.getDescriptor());
    }
    public abstract void insertElement(Builder var1, int var2, Element var3);
}
