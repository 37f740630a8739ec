/*
 * Represents a protobuf-style message carrying one double field (number 1) plus any unknown fields
 * kept from decoding. The companion decodes an instance by collecting fields into a local holder
 * and building the message at the end. The descriptor and default instance come from class-wide
 * lazies, and the encoded size is computed once per instance on the first getProtoSize call.
 * Equality, hashing and toString cover both the value and the unknown-field map.
 */
package unnamed;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Message wrapping a single double value.
 */
public final class DoubleValue2 implements Message {
    public static final Companion Companion = new Companion(null);
    /**
     * Both lazies are static, so the default instance and the descriptor are shared by all
     * messages and created on first request.
     */
    public static final Lazy defaultInstanceLazy = LazyKt.lazy(DefaultInstance.INSTANCE);
    public static final Lazy descriptorLazy = LazyKt.lazy(DescriptorFactory.INSTANCE);

    public final Map<Integer, UnknownField> unknownFields;
    /**
     * Filled by BinaryMessageEncoder.sizeOf the first time getProtoSize runs, then reused; the
     * fields are final, so the stored size stays valid.
     */
    public final Lazy protoSizeLazy;
    public final double value;

    public DoubleValue2(double value, Map<Integer, UnknownField> unknownFields) {
        Intrinsics.checkNotNullParameter(unknownFields, "unknownFields");
        this.value = value;
        this.unknownFields = unknownFields;
        // Computes the encoded size on first access
        final class ProtoSizeLambda extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Refers to the enclosing message, so sizing sees the fields assigned above.
                return BinaryMessageEncoder.sizeOf(DoubleValue2.this);
            }

            public ProtoSizeLambda() {
                super(0);
            }
        }
        this.protoSizeLazy = LazyKt.lazy(new ProtoSizeLambda());
    }

    public DoubleValue2() {
        this(0.0d, MapsKt.emptyMap());
    }

    public static final class Companion implements Message.Companion<DoubleValue2> {
        public Companion() {
        }

        /**
         * Used to create the static Companion; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
        }

        @Override
        public MessageDescriptor<DoubleValue2> getDescriptor() {
            return (MessageDescriptor) DoubleValue2.descriptorLazy.getValue();
        }

        @Override
        public DoubleValue2 decodeWith(MessageDecoder u) {
            Intrinsics.checkNotNullParameter(u, "u");
            Companion companion = DoubleValue2.Companion;
            // Starts at 0.0, so a message without field 1 decodes to the default value.
            Ref.DoubleRef doubleRef = new Ref.DoubleRef();
            doubleRef.element = 0.0;
            // The callback receives each decoded field's number and value, and readMessage returns
            // the unknown-field map. Each field-1 callback overwrites the holder, so the last
            // value read wins.
            Map map = u.readMessage(companion, (number, value) -> {
                if (number == 1) doubleRef.element = (Double) value;
                return Unit.INSTANCE;
            });
            return new DoubleValue2(doubleRef.element, map);
        }
    }

    @Override
    public int getProtoSize() {
        return ((Number) this.protoSizeLazy.getValue()).intValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, unlike ==.
        return (obj instanceof DoubleValue2) && Double.compare(this.value, ((DoubleValue2) obj).value) == 0 && Intrinsics.areEqual(this.unknownFields, ((DoubleValue2) obj).unknownFields);
    }

    @Override
    public MessageDescriptor<DoubleValue2> getDescriptor() {
        return (MessageDescriptor) descriptorLazy.getValue();
    }

    @Override
    public Map<Integer, UnknownField> getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public int hashCode() {
        long bits = Double.doubleToLongBits(this.value);
        Map<Integer, UnknownField> fields = this.unknownFields;
        // Folds the two 32-bit halves of the double's bits together, as Double.hashCode does, then
        // adds the map hash. For example, 0.0 has all-zero bits, so the result is just the map's
        // hash.
        return (int) (bits ^ bits >>> 32) * 31 + (fields != null ? fields.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("DoubleValue(value=").append(this.value).append(", unknownFields=").append(this.unknownFields).append(")").toString();
    }
}
