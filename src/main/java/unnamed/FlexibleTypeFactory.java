/*
 * Contract for building a Kotlin flexible type from its protobuf form, an identifier and lower and
 * upper bounds. It comes with a singleton implementation that rejects every call.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;

public interface FlexibleTypeFactory {
    KotlinType create(ProtoBuf.Type proto, String flexibleId, SimpleType lowerBound, SimpleType upperBound);

    /**
     * Each argument is null-checked first, so a null argument fails in the null check. Only
     * non-null calls reach the IllegalArgumentException thrown afterwards.
     */
    final class UnsupportedFlexibleTypeFactory implements FlexibleTypeFactory {

        public static final UnsupportedFlexibleTypeFactory INSTANCE = new UnsupportedFlexibleTypeFactory();

        @Override
        public KotlinType create(ProtoBuf.Type proto, String flexibleId, SimpleType lowerBound,
                                 SimpleType upperBound) {
            Intrinsics.checkNotNullParameter(proto, "proto");
            Intrinsics.checkNotNullParameter(flexibleId, "flexibleId");
            Intrinsics.checkNotNullParameter(lowerBound, "lowerBound");
            Intrinsics.checkNotNullParameter(upperBound, "upperBound");
            throw new IllegalArgumentException("This method should not be used.");
        }
    }
}
