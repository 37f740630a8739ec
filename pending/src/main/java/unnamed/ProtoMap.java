package unnamed;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class ProtoMap<K, V> extends jp1<K, V> {
    public static final ProtoMap Companion = null;
    /**
     * EMPTY wraps zp1.a, while Companion is always null.
     */
    public static final ProtoMap EMPTY = new ProtoMap(zp1.a);
    public final Set<ProtoMapEntry<K, V>> entrySet;

    public ProtoMap(Set<ProtoMapEntry<K, V>> entries) {
        ct1.f(entries, "entries");
        // The set is stored as given, not copied, so later changes to it show through a().
        this.entrySet = entries;
    }

    @Override
    public Set<ProtoMapEntry<K, V>> a() {
        return this.entrySet;
    }

    public static final class Builder<K, V> {
        /**
         * LinkedHashSet keeps insertion order and holds each entry at most once.
         */
        public final Set<ProtoMapEntry<K, V>> entries = new LinkedHashSet();
    }

    public static final class ProtoMapEntry<K, V> implements Map.Entry<K, V>, xe4, cu1 {
        public final K key;
        public final V value;
        public final no1 protoSize;
        public final ze4<ProtoMapEntry<K, V>> descriptor;
        public final Map<Integer, hf4> unknownFields;

        public ProtoMapEntry(K k, V v, ProtoMapEntry.EntryAdapter<K, V> companion, Map<Integer, hf4> unknownFieldsMap) {
            ct1.f(companion, "companion");
            ct1.f(unknownFieldsMap, "unknownFields");
            this.key = k;
            this.value = v;
            this.unknownFields = unknownFieldsMap;
            // The size is not computed here but wrapped in a callback over this entry;
            // getProtoSize reads it back as a Number.
            this.protoSize = k00.b3(new ur1() {
                @Override
                public Object invoke() {
                    return w64.n1(ProtoMapEntry.this);
                }
            });
            this.descriptor = companion.descriptor;
        }

        @Override
        public ze4<ProtoMapEntry<K, V>> getDescriptor() {
            return this.descriptor;
        }

        @Override
        public K getKey() {
            return this.key;
        }

        @Override
        public Map<Integer, hf4> getUnknownFields() {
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
            // Entries are read-only: setValue always throws.
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

        public static final class EntryAdapter<K, V> implements xe4.a {
            public final te4.a keyType;
            public final te4.a valueType;
            public final ze4<ProtoMapEntry<K, V>> descriptor;

            public EntryAdapter(te4.a keyType, te4.a valueType) {
                ct1.f(keyType, "keyType");
                ct1.f(valueType, "valueType");
                this.keyType = keyType;
                this.valueType = valueType;
                // The descriptor lists exactly two fields, key as number 1 and value as number 2,
                // typed by this adapter.
                this.descriptor = new ze4<ProtoMapEntry<K, V>>(vt1.a(ProtoMapEntry.class), this, qp1.G(new te4[]{new te4(new df4(this), "key", 1, keyType, ef4.a, false, null, null, 224), new te4(new ff4(this), "value", 2, valueType, gf4.a, false, null, null, 224)}));
            }

            @Override
            public xe4 decodeWith(ye4 u) {
                ct1.f(u, "u");
                // Holders start from keyType.a() and valueType.a(); the cf4 callback passed to u.a
                // may replace them while decoding.
                ut1 keyRef = new ut1();
                keyRef.a = this.keyType.a();
                ut1 valueRef = new ut1();
                valueRef.a = this.valueType.a();
                // Whatever u.a returns becomes the entry's unknown fields.
                Map unknownFields = u.a(this, new cf4(keyRef, valueRef));
                K k = (K) keyRef.a;
                V v = (V) valueRef.a;
                return new ProtoMapEntry(k, v, this, unknownFields);
            }

            @Override
            public ze4<ProtoMapEntry<K, V>> getDescriptor() {
                return this.descriptor;
            }
        }
    }
}
