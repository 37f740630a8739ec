/*
 * Deserializes a collection by filling a mutable builder from a decoder and converting the builder
 * to the result. Subclasses supply how builders are created, sized, filled and finished. readAll
 * decodes element by element or in bulk, depending on whether the decoder reads sequentially.
 */
package unnamed;

import java.util.Iterator;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class CollectionSerializer<Element, Collection, Builder>
    implements SerializationStrategy<Collection> {

  public CollectionSerializer(DefaultConstructorMarker marker) {
  }

  @Override
  public Collection deserialize(Decoder decoder) {
    Intrinsics.checkNotNullParameter(decoder, "decoder");
    return readAll(decoder, null);
  }

  public final Collection readAll(Decoder decoder, Collection previousValue) {
    Intrinsics.checkNotNullParameter(decoder, "decoder");
    Builder builder = newBuilder();
    // Indices are offset by the builder's starting size, so elements land after anything already
    // present; with 3 existing entries, decoded index 0 is stored at 3.
    int startSize = builderSize(builder);
    CompositeDecoder beginStructure = decoder.beginStructure(getDescriptor());
    int index;
    if (!beginStructure.decodeSequentially()) {
      while (true) {
        int decodeElementIndex = beginStructure.decodeElementIndex(getDescriptor());
        // -1 is CompositeDecoder.DECODE_DONE, which ends the element loop.
        if (decodeElementIndex != -1) {
          index = startSize + decodeElementIndex;
          readElement(beginStructure, index, builder, true);
        } else {
          break;
        }
      }
    } else {
      // In sequential mode the size is known up front, so the builder is pre-allocated and all
      // elements are read in one call.
      int collectionSize = beginStructure.decodeCollectionSize(getDescriptor());
      allocate(builder, collectionSize);
      readElements(beginStructure, builder, startSize, collectionSize);
    }

    // endStructure closes the beginStructure call and must come after all elements are read.
    beginStructure.endStructure(getDescriptor());
    return toResult(builder);
  }

  public abstract Builder newBuilder();

  public abstract int builderSize(Builder builder);

  public abstract void allocate(Builder builder, int size);

  public abstract Iterator<Element> iterator(Collection o);

  public abstract int collectionSize(Collection o);

  public abstract void readElements(CompositeDecoder decoder, Builder builder, int offset, int size);

  public abstract void readElement(CompositeDecoder decoder, int index, Builder builder, boolean checkIndex);

  public abstract Builder toBuilder(Collection o);

  public abstract Collection toResult(Builder builder);
}
