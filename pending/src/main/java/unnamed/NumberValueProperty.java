package unnamed;

public final class NumberValueProperty extends PropertyReference1Impl {
    public static final KProperty1 INSTANCE = new NumberValueProperty();

    public NumberValueProperty() {
        super(ProtoValue.class, "numberValue", "getNumberValue()Ljava/lang/Double;", 0);
    }

    @Override
    public Object get(Object obj) {
        Object value = ((ProtoValue) obj).value;
        // Any other variant, or null, yields null rather than a ClassCastException.
        if (!(value instanceof ProtoValue.Value.NumberValue)) {
            value = null;
        }
        ProtoValue.Value.NumberValue numberValue = (ProtoValue.Value.NumberValue) value;
        if (numberValue != null) {
            return (Double) numberValue.getValue();
        }
        return null;
    }
}
