/*
 * Immutable message holding a repeated list of NamePart entries, six optional values and a map of
 * unknown fields, with NamePart as a nested message of the same shape. Each Companion decodes by
 * letting MessageDecoder.readMessage call back once per field number and value. The values are
 * gathered in Ref holders and the object is built afterwards, with the map readMessage returns
 * becoming unknownFields. Descriptors and default instances come from the factory classes through
 * lazy statics, and each instance computes its encoded size lazily through BinaryMessageEncoder.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class UninterpretedOption implements Message {
    /**
     * COMPANION is assigned before the lazies below. The lazies defer their factories, which read
     * COMPANION, until first use.
     */
    public static final UninterpretedOption.Companion COMPANION = new UninterpretedOption.Companion(null);
    public static final Lazy DEFAULT = LazyKt.lazy(UninterpretedOptionFactory.INSTANCE);
    public static final Lazy DESCRIPTOR = LazyKt.lazy(UninterpretedOptionDescriptorFactory.INSTANCE);
    public final String aggregateValue;
    public final Double doubleValue;
    public final String identifierValue;
    public final Long negativeIntValue;
    public final List<UninterpretedOption.NamePart> names;
    public final Long positiveIntValue;
    public final ByteString stringValue;
    /**
     * The map returned by readMessage when decoding. It takes part in equals, hashCode and
     * toString like any other field.
     */
    public final Map<Integer, UnknownField> unknownFields;
    /**
     * Lazy, so the size is computed on the first getProtoSize and never for instances that are not
     * sized.
     */
    public final Lazy protoSize;

    public UninterpretedOption(List<UninterpretedOption.NamePart> names2, String identifierValue2, Long positiveIntValue2, Long negativeIntValue2, Double doubleValue2, ByteString stringValue2, String aggregateValue2, Map<Integer, UnknownField> map) {
        // names and unknownFields must be non-null. The six optional values may be null, which is
        // what decodeWith leaves for fields it never saw.
        Intrinsics.checkNotNullParameter(names2, "name");
        Intrinsics.checkNotNullParameter(map, "unknownFields");
        this.names = names2;
        this.identifierValue = identifierValue2;
        this.positiveIntValue = positiveIntValue2;
        this.negativeIntValue = negativeIntValue2;
        this.doubleValue = doubleValue2;
        this.stringValue = stringValue2;
        this.aggregateValue = aggregateValue2;
        this.unknownFields = map;
        // Captures this instance, but sizeOf only runs when the lazy is first read, after
        // construction has assigned every field.
        final class ProtoSizeInitializer extends Lambda implements Function0 {
            ProtoSizeInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                return BinaryMessageEncoder.sizeOf(UninterpretedOption.this);
            }
        }

        this.protoSize = LazyKt.lazy(new ProtoSizeInitializer());
    }

    // Each set bit of i replaces the matching argument with its default value.
    public UninterpretedOption(List list, String str, Long l, Long l2, Double d, ByteString byteString, String str2, Map map, int i) {
        // Example: i = 2 | 16 = 18 replaces str and d with null and keeps every other argument as
        // passed. The bit 64 test is written with == 0 and keeps str2 when the bit is clear, the
        // same outcome as the other positions.
        this((i & 1) != 0 ? CollectionsKt.emptyList() : list, (i & 2) != 0 ? null : str, (i & 4) != 0 ? null : l, (i & 8) != 0 ? null : l2, (i & 16) != 0 ? null : d, (i & 32) != 0 ? null : byteString, (i & 64) == 0 ? str2 : null, (i & 128) != 0 ? MapsKt.emptyMap() : map);
    }

    public UninterpretedOption() {
        // Mask 255 sets all eight bits, so every null argument is replaced: an empty names list,
        // null optionals and an empty unknown-field map.
        this(null, null, null, null, null, null, null, null, 255);
    }

    public int getProtoSize() {
        // The first call runs BinaryMessageEncoder.sizeOf on this instance; later calls return the
        // cached Number.
        return ((Number) this.protoSize.getValue()).intValue();
    }

    public MessageDescriptor<UninterpretedOption> getDescriptor() {
        // One descriptor is shared by all instances, built by UninterpretedOptionDescriptorFactory
        // on first access.
        return (MessageDescriptor) DESCRIPTOR.getValue();
    }

    public Map<Integer, UnknownField> getUnknownFields() {
        return this.unknownFields;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UninterpretedOption)) {
            return false;
        }
        UninterpretedOption uninterpretedOption = (UninterpretedOption) obj;
        // Intrinsics.areEqual treats two nulls as equal, so options that both lack the same
        // optional value still match.
        return Intrinsics.areEqual(this.names, uninterpretedOption.names)
                && Intrinsics.areEqual(this.identifierValue, uninterpretedOption.identifierValue)
                && Intrinsics.areEqual(this.positiveIntValue, uninterpretedOption.positiveIntValue)
                && Intrinsics.areEqual(this.negativeIntValue, uninterpretedOption.negativeIntValue)
                && Intrinsics.areEqual(this.doubleValue, uninterpretedOption.doubleValue)
                && Intrinsics.areEqual(this.stringValue, uninterpretedOption.stringValue)
                && Intrinsics.areEqual(this.aggregateValue, uninterpretedOption.aggregateValue)
                && Intrinsics.areEqual(this.unknownFields, uninterpretedOption.unknownFields);
    }

    public int hashCode() {
        List<UninterpretedOption.NamePart> list = this.names;
        int i2 = 0;
        // Folds the eight fields in declaration order with multiplier 31, using 0 for each null.
        // Equal field values therefore always give equal hashes, as equals requires.
        int hashCode = 31 * (list != null ? list.hashCode() : 0);
        String str = this.identifierValue;
        int hashCode2 = 31 * (hashCode + (str != null ? str.hashCode() : 0));
        Long l = this.positiveIntValue;
        int hashCode3 = 31 * (hashCode2 + (l != null ? l.hashCode() : 0));
        Long l2 = this.negativeIntValue;
        int hashCode4 = 31 * (hashCode3 + (l2 != null ? l2.hashCode() : 0));
        Double d = this.doubleValue;
        int hashCode5 = 31 * (hashCode4 + (d != null ? d.hashCode() : 0));
        ByteString byteString = this.stringValue;
        int hashCode6 = 31 * (hashCode5 + (byteString != null ? byteString.hashCode() : 0));
        String str2 = this.aggregateValue;
        int hashCode7 = 31 * (hashCode6 + (str2 != null ? str2.hashCode() : 0));
        Map<Integer, UnknownField> map = this.unknownFields;
        if (map != null) {
            i2 = map.hashCode();
        }
        return hashCode7 + i2;
    }

    public String toString() {
        // Labels follow the proto field names, so the names list prints as "name=".
        StringBuilder sb = new StringBuilder("UninterpretedOption(name=");
        sb.append(this.names);
        sb.append(", identifierValue=");
        sb.append(this.identifierValue);
        sb.append(", positiveIntValue=");
        sb.append(this.positiveIntValue);
        sb.append(", negativeIntValue=");
        sb.append(this.negativeIntValue);
        sb.append(", doubleValue=");
        sb.append(this.doubleValue);
        sb.append(", stringValue=");
        sb.append(this.stringValue);
        sb.append(", aggregateValue=");
        sb.append(this.aggregateValue);
        sb.append(", unknownFields=");
        return sb.append(this.unknownFields).append(")").toString();
    }

    public static final class NamePart implements Message {
        public static final Companion COMPANION = new Companion(null);
        /**
         * Built on first use by NamePartFactory.
         */
        public static final Lazy DEFAULT = LazyKt.lazy(NamePartFactory.INSTANCE);
        public static final Lazy DESCRIPTOR = LazyKt.lazy(NamePartDescriptorFactory.INSTANCE);
        public final boolean isExtension;
        public final String namePart;
        public final Map<Integer, UnknownField> unknownFields;
        public final Lazy protoSize;

        /**
         * namePart and unknownFields must be non-null; the empty string stands for no name part.
         */
        public NamePart(String str, boolean z, Map<Integer, UnknownField> map) {
            Intrinsics.checkNotNullParameter(str, "namePart");
            Intrinsics.checkNotNullParameter(map, "unknownFields");
            this.namePart = str;
            this.isExtension = z;
            this.unknownFields = map;
            // Same lazy size scheme as the outer class, measured on the finished instance.
            final class ProtoSizeInitializer extends Lambda implements Function0 {
                ProtoSizeInitializer() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    return BinaryMessageEncoder.sizeOf(NamePart.this);
                }
            }

            this.protoSize = LazyKt.lazy(new ProtoSizeInitializer());
        }

        public NamePart() {
            // Mask 7 sets all three bits: namePart becomes "", isExtension false and unknownFields
            // an empty map.
            this(null, false, null, 7);
        }

        // Each set bit of i replaces the matching argument with its default value.
        public NamePart(String str, boolean z, Map map, int i) {
            // Example: i = 1 replaces only str with "" and keeps z and map as given.
            this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? false : z, (i & 4) != 0 ? MapsKt.emptyMap() : map);
        }

        public int getProtoSize() {
            return ((Number) this.protoSize.getValue()).intValue();
        }

        public MessageDescriptor<NamePart> getDescriptor() {
            return (MessageDescriptor) DESCRIPTOR.getValue();
        }

        public Map<Integer, UnknownField> getUnknownFields() {
            return this.unknownFields;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NamePart)) {
                return false;
            }
            NamePart namePart2 = (NamePart) obj;
            // isExtension is a primitive and compared with ==; the other two fields go through
            // areEqual.
            return Intrinsics.areEqual(this.namePart, namePart2.namePart) && this.isExtension == namePart2.isExtension
                    && Intrinsics.areEqual(this.unknownFields, namePart2.unknownFields);
        }

        public int hashCode() {
            String str = this.namePart;
            int i = 0;
            // Example: namePart "a" (hash 97), isExtension true and an empty map (hash 0) give
            // (31*97 + 1)*31 + 0 = 93248.
            int hashCode = 31 * (str != null ? str.hashCode() : 0);
            boolean z = this.isExtension;
            int i2 = z ? 1 : 0;
            int i4 = (hashCode + i2) * 31;
            Map<Integer, UnknownField> map = this.unknownFields;
            if (map != null) {
                i = map.hashCode();
            }
            return i4 + i;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder("NamePart(namePart=");
            sb.append(this.namePart);
            sb.append(", isExtension=");
            sb.append(this.isExtension);
            sb.append(", unknownFields=");
            return sb.append(this.unknownFields).append(")").toString();
        }

        public static final class Companion implements Message.Companion<UninterpretedOption.NamePart> {
            @Override
            public UninterpretedOption.NamePart decodeWith(MessageDecoder reader) {
                Intrinsics.checkNotNullParameter(reader, "u");
                Companion companion = UninterpretedOption.NamePart.COMPANION;
                // The Ref holders let the callback assign values. They start at "" and false, so a
                // message carrying neither field decodes to the same values as the default
                // NamePart.
                ObjectRef namePartRef = new ObjectRef<>();
                namePartRef.element = "";
                BooleanRef isExtension = new BooleanRef();
                isExtension.element = false;
                Map read = reader.readMessage(companion, (number, value) -> {
                    // A number seen twice overwrites the earlier value, so the last one wins.
                    // Numbers other than 1 and 2 are ignored by this callback.
                    if (number == 1) namePartRef.element = value; else if (number == 2) isExtension.element = (Boolean) value;
                    return Unit.INSTANCE;
                });
                // The map readMessage returns is kept as the new part's unknownFields.
                return new UninterpretedOption.NamePart((String) namePartRef.element, isExtension.element, read);
            }

            @Override
            public MessageDescriptor<UninterpretedOption.NamePart> getDescriptor() {
                return (MessageDescriptor) UninterpretedOption.NamePart.DESCRIPTOR.getValue();
            }

            public Companion() {
            }

            /**
             * The marker argument is unused; this overload only delegates, and the static
             * COMPANION field is created through it.
             */
            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }
        }
    }

    public static final class Companion implements Message.Companion<UninterpretedOption> {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Override
        public UninterpretedOption decodeWith(MessageDecoder reader) {
            Intrinsics.checkNotNullParameter(reader, "u");
            Companion companion = UninterpretedOption.COMPANION;
            // Every holder starts null, so a field that never appears stays null in the result.
            ObjectRef namesRef = new ObjectRef<>();
            namesRef.element = null;
            ObjectRef identifierValueRef = new ObjectRef<>();
            identifierValueRef.element = null;
            ObjectRef positiveIntValueRef = new ObjectRef<>();
            positiveIntValueRef.element = null;
            ObjectRef negativeIntValueRef = new ObjectRef<>();
            negativeIntValueRef.element = null;
            ObjectRef doubleValueRef = new ObjectRef<>();
            doubleValueRef.element = null;
            ObjectRef stringValueRef = new ObjectRef<>();
            stringValueRef.element = null;
            ObjectRef aggregateValueRef = new ObjectRef<>();
            aggregateValueRef.element = null;
            Map read = reader.readMessage(companion, (number, value) -> {
                switch (number) {
                    case 2:
                        // Field 2 may occur many times. Each occurrence's Sequence value is
                        // appended to one builder, created on the first occurrence, so entries
                        // keep their arrival order across occurrences.
                        if (namesRef.element == null) namesRef.element = new ListWithSize.Builder();
                        kotlin.collections.CollectionsKt.addAll(((ListWithSize.Builder) namesRef.element).getList(), (kotlin.sequences.Sequence) value);
                        break;
                    // Scalar fields overwrite, so when a number repeats, the last value wins.
                    // Numbers not listed here are skipped by the callback.
                    case 3: identifierValueRef.element = value; break;
                    case 4: positiveIntValueRef.element = value; break;
                    case 5: negativeIntValueRef.element = value; break;
                    case 6: doubleValueRef.element = value; break;
                    case 7: stringValueRef.element = value; break;
                    case 8: aggregateValueRef.element = value; break;
                    default: break;
                }
                return Unit.INSTANCE;
            });
            ListWithSize.Builder builder = (ListWithSize.Builder) namesRef.element;
            List repeated;
            // With no field-2 entry at all, names becomes ListWithSize.Companion.empty() rather
            // than a list wrapped from a builder.
            if (builder != null) {
                ArrayList list = builder.getList();
                repeated = new ListWithSize(list);
            } else {
                repeated = ListWithSize.Companion.empty();
            }
            // These casts rely on the decoder handing each number the type its descriptor
            // declares: String for 3 and 8, Long for 4 and 5, Double for 6, and ByteString for 7.
            String str = (String) identifierValueRef.element;
            Long l = (Long) positiveIntValueRef.element;
            Long l2 = (Long) negativeIntValueRef.element;
            Double d = (Double) doubleValueRef.element;
            ByteString byteString = (ByteString) stringValueRef.element;
            String str2 = (String) aggregateValueRef.element;
            return new UninterpretedOption(repeated, str, l, l2, d, byteString, str2, read);
        }

        @Override
        public MessageDescriptor<UninterpretedOption> getDescriptor() {
            return (MessageDescriptor) UninterpretedOption.DESCRIPTOR.getValue();
        }
    }
}
