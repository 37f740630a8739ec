/*
 * Unbound property reference shared through INSTANCE; get casts its argument to Timestamp and
 * returns that object's seconds field.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty1;

public final class SecondsPropertyReference extends PropertyReference1Impl {
    public static final KProperty1 INSTANCE = new SecondsPropertyReference();

    public SecondsPropertyReference() {
        super(Timestamp.class, "seconds", "getSeconds()J", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((Timestamp) obj).seconds;
    }
}
