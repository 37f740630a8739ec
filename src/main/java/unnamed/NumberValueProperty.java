/*
 * Property reference for ValueMessage's numberValue. get returns the Double held when the
 * message's value is a NumberKind, and null for any other kind or an absent value.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty1;

public final class NumberValueProperty extends PropertyReference1Impl {
    public static final KProperty1 INSTANCE = new NumberValueProperty();

    public NumberValueProperty() {
        super(ValueMessage.class, "numberValue", "getNumberValue()Ljava/lang/Double;", 0);
    }

    @Override
    public Object get(Object obj) {
        Object value = ((ValueMessage) obj).getValue();
        if (!(value instanceof ValueMessage.Kind.NumberKind)) {
            value = null;
        }
        ValueMessage.Kind.NumberKind numberValue = (ValueMessage.Kind.NumberKind) value;
        if (numberValue != null) {
            return (Double) numberValue.getValue();
        }
        return null;
    }
}
