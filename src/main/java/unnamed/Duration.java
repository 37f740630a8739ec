/*
 * A protobuf-style Duration message made of seconds, nanos and a map of unknown fields. The
 * encoded size is worked out lazily on first request and then cached, and the field descriptor is
 * built once for all instances through a shared lazy value. The Companion decodes instances from a
 * MessageDecoder, and the mask constructor supplies defaults for omitted arguments.
 */
package unnamed;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class Duration implements Message {
    public final long seconds;
    public final int nanos;
    public final Map<Integer, UnknownField> unknownFields;
    /**
     * Computed by BinaryMessageEncoder.sizeOf the first time getProtoSize is called; all fields
     * are final, so the cached size stays valid.
     */
    public final Lazy protoSize;
    public static final Duration.Companion COMPANION = new Duration.Companion(null);
    /**
     * Filled by DefaultDurationFactory on first access.
     */
    public static final Lazy DEFAULT$delegate = LazyKt.lazy(DefaultDurationFactory.INSTANCE);
    /**
     * Built by DurationDescriptorFactory once and shared by every instance and by the Companion.
     */
    public static final Lazy descriptorLazy = LazyKt.lazy(DurationDescriptorFactory.INSTANCE);

    public Duration(long seconds, int nanos, Map<Integer, UnknownField> unknownFields) {
        Intrinsics.checkNotNullParameter(unknownFields, "unknownFields");
        this.seconds = seconds;
        this.nanos = nanos;
        this.unknownFields = unknownFields;
        final class ProtoSizeProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return BinaryMessageEncoder.sizeOf(Duration.this);
            }

            public ProtoSizeProvider() {
                super(0);
            }
        }
        this.protoSize = LazyKt.lazy(new ProtoSizeProvider());
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof Duration) && this.seconds == ((Duration) other).seconds && this.nanos == ((Duration) other).nanos && Intrinsics.areEqual(unknownFields, ((Duration) other).unknownFields);
        }
        return true;
    }

    @Override
    public MessageDescriptor<Duration> getDescriptor() {
        return (MessageDescriptor) descriptorLazy.getValue();
    }

    @Override
    public Map<Integer, UnknownField> getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public int hashCode() {
        long seconds = this.seconds;
        // Combines the two halves of seconds, then nanos, then the map: seconds 1 and nanos 2 give
        // (1 * 31 + 2) * 31 = 1023, plus the map's hash, which is 0 for an empty map.
        int i = ((((int) (seconds ^ (seconds >>> 32))) * 31) + this.nanos) * 31;
        Map<Integer, UnknownField> map = this.unknownFields;
        return i + (map != null ? map.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Duration(seconds=");
        sb.append(this.seconds);
        sb.append(", nanos=");
        sb.append(this.nanos);
        sb.append(", unknownFields=");
        return sb.append(this.unknownFields).append(")").toString();
    }

    // each set bit of the mask replaces the matching argument with its default value
    public Duration(long j, int i, Map map, int i2) {
        // Bit 1 resets seconds to 0, bit 2 resets nanos to 0 and bit 4 replaces the map with an
        // empty one; for example mask 4 with (5, 3, null) gives seconds 5, nanos 3 and no unknown
        // fields.
        this((i2 & 1) != 0 ? 0L : j, (i2 & 2) != 0 ? 0 : i, (i2 & 4) != 0 ? MapsKt.emptyMap() : map);
    }

    @Override
    public int getProtoSize() {
        return ((Number) this.protoSize.getValue()).intValue();
    }

    public static final class Companion implements Message.Companion<Duration> {
        public Companion() {
        }

        @Override
        public Duration decodeWith(MessageDecoder u) {
            Intrinsics.checkNotNullParameter(u, "u");
            Duration.Companion companion = Duration.COMPANION;
            // Both holders start at 0, so a field missing from the input decodes as 0.
            Ref.LongRef longRef = new Ref.LongRef();
            longRef.element = 0L;
            Ref.IntRef intRef = new Ref.IntRef();
            intRef.element = 0;
            // FieldSetter receives the holders and fills them as fields are read; the map returned
            // by readMessage becomes the unknownFields of the result.
            Map map = u.readMessage(companion, new FieldSetter(longRef, intRef));
            return new Duration(longRef.element, intRef.element, map);
        }

        public Companion(Object defaultArgsMarker) {
            this();
        }

        @Override
        public MessageDescriptor<Duration> getDescriptor() {
            Lazy descriptorLazy = Duration.descriptorLazy;
            Companion companion = Duration.COMPANION;
            return (MessageDescriptor) descriptorLazy.getValue();
        }
    }

    public Duration() {
        this(0L, 0, null, 7);
    }
}
