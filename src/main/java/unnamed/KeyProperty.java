/*
 * Shared Kotlin property reference for the key of a ProtoMap.ProtoMapEntry; get casts the receiver
 * and reads its key field directly.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty1;

public final class KeyProperty extends PropertyReference1Impl {
    public static final KProperty1 KEY = new KeyProperty();

    public KeyProperty() {
        super(ProtoMap.ProtoMapEntry.class, "key", "getKey()Ljava/lang/Object;", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((ProtoMap.ProtoMapEntry) receiver).key;
    }
}
