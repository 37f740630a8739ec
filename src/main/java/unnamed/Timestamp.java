/*
 * Immutable seconds-plus-nanos message that keeps any unknown fields it decoded. Its encoded size
 * is computed lazily, once per instance. A shared descriptor lists field 1 (int64 seconds) and
 * field 2 (int32 nanos). A shared default instance holds zeros and an empty map. The companion
 * decodes a message by collecting those two fields through a callback and building a new instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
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
import kotlin.jvm.internal.Reflection;

public final class Timestamp implements Message {

    public final long seconds;

    public final int nanos;

    public final Map<Integer, UnknownField> unknownFields;
    public final Lazy protoSizeLazy;

    @Override
    public Map<Integer, UnknownField> getUnknownFields() {
        return this.unknownFields;
    }

    public Timestamp plus(Message other) {
        // A message of any other type is treated as absent, so merging with it returns this
        // instance unchanged.
        if (!(other instanceof Timestamp)) {
            other = null;
        }
        Timestamp timestamp = (Timestamp) other;
        if (timestamp != null) {
            // Kotlin map plus lets entries from the other message win on duplicate keys. Seconds
            // and nanos come wholly from the other message, not from this one.
            Map<Integer, UnknownField> unknownFields = MapsKt
                    .plus(Timestamp.this.unknownFields, timestamp.unknownFields);
            Intrinsics.checkNotNullParameter(unknownFields, "unknownFields");
            return new Timestamp(timestamp.seconds, timestamp.nanos, unknownFields);
        }
        return Timestamp.this;
    }

    @Override
    public int getProtoSize() {
        return ((Number) this.protoSizeLazy.getValue()).intValue();
    }

    public Timestamp(long seconds, int nanos, Map<Integer, UnknownField> unknownFields) {
        Intrinsics.checkNotNullParameter(unknownFields, "unknownFields");
        this.seconds = seconds;
        this.nanos = nanos;
        this.unknownFields = unknownFields;
        // The size is computed by the binary encoder the first time getProtoSize asks for it, then
        // reused.
        this.protoSizeLazy = LazyKt.lazy(new ProtoSizeLazyInit());
    }

    @Override
    public MessageDescriptor<Timestamp> getDescriptor() {
        Lazy lazy = DESCRIPTOR$delegate;
        return (MessageDescriptor) lazy.getValue();
    }

    @Override
    public boolean equals(Object other) {
        if (Timestamp.this != other) {
            // Two timestamps are equal only when seconds, nanos and unknown-field maps all match.
            if ((other instanceof Timestamp)
                    && (Timestamp.this.seconds == ((Timestamp) other).seconds)
                    && (Timestamp.this.nanos == ((Timestamp) other).nanos)
                    && Intrinsics.areEqual(Timestamp.this.unknownFields, ((Timestamp) other).unknownFields)) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Folds the long into an int by xoring its halves, then mixes in the other fields with 31.
        // Example: seconds 1, nanos 2 and an empty map give (1 * 31 + 2) * 31 + 0 = 1023.
        int i = (((((int) (Timestamp.this.seconds >>> 32 ^ Timestamp.this.seconds)) * 31) + Timestamp.this.nanos) * 31)
                + (Timestamp.this.unknownFields != null ? Timestamp.this.unknownFields.hashCode() : 0);
        return i;
    }

    @Override
    public String toString() {
        return "Timestamp(seconds=" + Timestamp.this.seconds + ", nanos=" + Timestamp.this.nanos + ", unknownFields=" + Timestamp.this.unknownFields + ')';
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public Timestamp(long j, int nanos, Map map, int mask) {
        // Mask 7 sets all three bits, so the no-argument form gets 0, 0 and an empty map, and the
        // null map passed there is never used.
        this((mask & 1) != 0 ? 0 : j, (mask & 2) != 0 ? 0 : nanos,
                (mask & 4) != 0 ? MapsKt.emptyMap() : map);
    }

    public Timestamp() {
        this(0, 0, null, 7);
    }

    public final class ProtoSizeLazyInit extends Lambda implements Function0 {
        public ProtoSizeLazyInit() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return BinaryMessageEncoder.sizeOf(Timestamp.this);
        }
    }

    public static final Companion Companion = new Companion(null);

    public static final Lazy DEFAULT$delegate = LazyKt.lazy(DefaultInstanceInit.INSTANCE);

    public static final Lazy DESCRIPTOR$delegate = LazyKt.lazy(DescriptorInit.INSTANCE);

    public static final class Companion implements Message.Companion<Timestamp> {
        public Companion() {
        }

        @Override
        public MessageDescriptor<Timestamp> getDescriptor() {
            Lazy lazy = Timestamp.DESCRIPTOR$delegate;
            Timestamp.Companion companion = Timestamp.Companion;
            return (MessageDescriptor) lazy.getValue();
        }

        @Override
        public Timestamp decodeWith(MessageDecoder r) {
            // Both fields start at 0, so a message that omits either one decodes with 0 for it.
            Intrinsics.checkNotNullParameter(r, "u");
            Timestamp.Companion companion = Timestamp.Companion;
            Ref.LongRef seconds = new Ref.LongRef();
            seconds.element = 0;
            Ref.IntRef nanos = new Ref.IntRef();
            nanos.element = 0;
            // The callback stores field 1 as seconds and field 2 as nanos and ignores any other
            // number. The map that readMessage returns becomes the new instance's unknown fields.
            Map unknownFields = r.readMessage(companion, (number, value) -> {
                if (number == 1) seconds.element = (Long) value; else if (number == 2) nanos.element = (Integer) value;
                return Unit.INSTANCE;
            });
            return new Timestamp(seconds.element, nanos.element, unknownFields);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public static final class DefaultInstanceInit extends Lambda implements Function0 {
        public static final DefaultInstanceInit INSTANCE = new DefaultInstanceInit();

        public DefaultInstanceInit() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new Timestamp(0, 0, null, 7);
        }
    }

    public static final class DescriptorInit extends Lambda implements Function0 {
        public static final DescriptorInit INSTANCE = new DescriptorInit();

        public DescriptorInit() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Field numbers 1 and 2 and their int64 and int32 types here must match the numbers
            // decodeWith switches on.
            List list = new ArrayList(2);
            Timestamp.Companion companion = Timestamp.Companion;
            list.add(new FieldDescriptor(ProtoRefs.descriptor(companion), "seconds", 1, new FieldDescriptor.Type.Primitive.Int64(false), SecondsPropertyReference.INSTANCE, false, "seconds"));
            list.add(new FieldDescriptor(ProtoRefs.descriptor(companion), "nanos", 2, new FieldDescriptor.Type.Primitive.Int32(false), ProtoRefs.property(Timestamp.class, "nanos", (Timestamp t) -> t.nanos), false, "nanos"));
            return new MessageDescriptor(Reflection.getOrCreateKotlinClass(Timestamp.class), companion, list);
        }
    }
}
