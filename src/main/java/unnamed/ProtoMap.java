/*
 * Presents a set of entries as a read-only Kotlin map. Each entry is also a Message, with the key
 * as field 1 and the value as field 2. EntryAdapter builds the descriptor for those two fields
 * from the given key and value types, and it decodes entries from a MessageDecoder, starting from
 * each type's default. ProtoMapEntry holds the decoded key, value and unknown fields, and it
 * computes its encoded size lazily through BinaryMessageEncoder. Builder only holds an ordered set
 * of entries.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.AbstractMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ProtoMap<K, V> extends AbstractMap<K, V> {
    public static final ProtoMap Companion = null;
    /**
     * EMPTY is backed by Collections.emptySet(), so it has no entries and its set can't be
     * modified.
     */
    public static final ProtoMap EMPTY = new ProtoMap(java.util.Collections.emptySet());
    public final Set entrySet;

    /**
     * The set is stored as given, without a copy, so later changes made to it through another
     * reference show up in the map.
     */
    public ProtoMap(Set entries) {
        Intrinsics.checkNotNullParameter(entries, "entries");
        this.entrySet = entries;
    }

    @Override
    public Set<Map.Entry<K, V>> getEntries() {
        return this.entrySet;
    }

    public static final class Builder<K, V> {
        /**
         * LinkedHashSet keeps entries in the order they were added.
         */
        public final Set entries = new LinkedHashSet();
    }

    public static final class ProtoMapEntry<K, V> implements Map.Entry<K, V>, Message, KMappedMarker {
        public final K key;
        public final V value;
        public final Lazy protoSize;
        public final MessageDescriptor<ProtoMapEntry<K, V>> descriptor;
        public final Map<Integer, UnknownField> unknownFields;

        public ProtoMapEntry(K k, V v, ProtoMapEntry.EntryAdapter<K, V> companion, Map<Integer, UnknownField> unknownFieldsMap) {
            Intrinsics.checkNotNullParameter(companion, "companion");
            Intrinsics.checkNotNullParameter(unknownFieldsMap, "unknownFields");
            this.key = k;
            this.value = v;
            this.unknownFields = unknownFieldsMap;
            // The size is computed by BinaryMessageEncoder on the first getProtoSize call and then
            // cached. Because key, value and unknownFields are final, the cached size stays valid.
            this.protoSize = LazyKt.lazy(() -> BinaryMessageEncoder.sizeOf(ProtoMapEntry.this));
            // The descriptor comes from the adapter, so entries built with the same adapter share
            // one descriptor object.
            this.descriptor = companion.descriptor;
        }

        @Override
        public MessageDescriptor<ProtoMapEntry<K, V>> getDescriptor() {
            return this.descriptor;
        }

        @Override
        public K getKey() {
            return this.key;
        }

        @Override
        public Map<Integer, UnknownField> getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public V getValue() {
            return this.value;
        }

        @Override
        public int getProtoSize() {
            return ((Number) this.protoSize.getValue()).intValue();
        }

        @Override
        public V setValue(V v) {
            // The key and value fields are final, so this always throws instead of changing the
            // entry.
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

        public static final class EntryAdapter<K, V> implements Message.Companion<ProtoMapEntry<K, V>> {
            public final FieldDescriptor.Type keyType;
            public final FieldDescriptor.Type valueType;
            public final MessageDescriptor<ProtoMapEntry<K, V>> descriptor;

            public EntryAdapter(FieldDescriptor.Type keyType, FieldDescriptor.Type valueType) {
                Intrinsics.checkNotNullParameter(keyType, "keyType");
                Intrinsics.checkNotNullParameter(valueType, "valueType");
                this.keyType = keyType;
                this.valueType = valueType;
                // Field 1, "key", is read through KeyProperty.KEY, and field 2, "value", through a
                // lambda that returns e.value. Both fields take their types from the constructor
                // arguments and are tied to this adapter through ProtoRefs.descriptor(this).
                this.descriptor = new MessageDescriptor((kotlin.reflect.KClass) Reflection.getOrCreateKotlinClass(ProtoMapEntry.class), this, java.util.Arrays.asList(new FieldDescriptor(ProtoRefs.descriptor(this), "key", 1, keyType, KeyProperty.KEY, false, "key"), new FieldDescriptor(ProtoRefs.descriptor(this), "value", 2, valueType, ProtoRefs.property(ProtoMapEntry.class, "value", (ProtoMapEntry e) -> e.value), false, "value")));
            }

            @Override
            public ProtoMapEntry<K, V> decodeWith(MessageDecoder u) {
                Intrinsics.checkNotNullParameter(u, "u");
                Ref.ObjectRef keyRef = new Ref.ObjectRef();
                // Key and value start at their types' defaults, so a field missing from the input
                // keeps that default. For example, input holding only field 2 decodes to an entry
                // with the key type's default key.
                keyRef.element = this.keyType.getDefaultValue();
                Ref.ObjectRef valueRef = new Ref.ObjectRef();
                valueRef.element = this.valueType.getDefaultValue();
                Map unknownFields = u.readMessage(this, (number, value) -> {
                    // Field numbers other than 1 and 2 don't touch key or value. If a number
                    // appears twice, the later value overwrites the earlier one. The map that
                    // readMessage returns becomes the entry's unknown fields.
                    if (number == 1) keyRef.element = value; else if (number == 2) valueRef.element = value;
                    return Unit.INSTANCE;
                });
                // These casts are unchecked because of erasure, so a value of the wrong type only
                // fails later, when the key or value is used as K or V.
                K k = (K) keyRef.element;
                V v = (V) valueRef.element;
                return new ProtoMapEntry(k, v, this, unknownFields);
            }

            @Override
            public MessageDescriptor<ProtoMapEntry<K, V>> getDescriptor() {
                return this.descriptor;
            }
        }
    }
}
