package unnamed;

public interface FlexibleTypeFactory {
    KotlinType create(TypeProto proto, String flexibleId, SimpleType lowerBound, SimpleType upperBound);

    /**
     * For contexts where flexible types must not occur. Every call throws, whatever arguments are
     * passed.
     */
    final class UnsupportedFlexibleTypeFactory implements FlexibleTypeFactory {

        public static final UnsupportedFlexibleTypeFactory INSTANCE = new UnsupportedFlexibleTypeFactory();

        @Override
        public KotlinType create(TypeProto proto, String flexibleId, SimpleType lowerBound,
                                 SimpleType upperBound) {
            Intrinsics.f(proto, "proto");
            Intrinsics.f(flexibleId, "flexibleId");
            Intrinsics.f(lowerBound, "lowerBound");
            Intrinsics.f(upperBound, "upperBound");
            throw new IllegalArgumentException("This method should not be used.");
        }
    }
}
