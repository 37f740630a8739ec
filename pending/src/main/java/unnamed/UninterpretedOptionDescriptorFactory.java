package unnamed;

import java.util.ArrayList;

public final class UninterpretedOptionDescriptorFactory extends Lambda implements Function0 {
    public static final UninterpretedOptionDescriptorFactory INSTANCE = new UninterpretedOptionDescriptorFactory();

    public UninterpretedOptionDescriptorFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        UninterpretedOption.Companion companion = UninterpretedOption.COMPANION;
        // Capacity 7 matches the seven entries. Tags 2 to 8 are listed and tag 1 is not.
        ArrayList arrayList = new ArrayList(7);
        // Each element is a NamePart message decoded through its companion.
        arrayList.add(new FieldDescriptor(new NamesGetter(companion), "name", 2, new FieldDescriptor.Type.Repeated<>(new FieldDescriptor.Type.Message<>(UninterpretedOption.NamePart.COMPANION), false, 2), NamesProperty.INSTANCE, false, "name", null, 160));
        arrayList.add(new FieldDescriptor(new IdentifierValueGetter(companion), "identifier_value", 3, new FieldDescriptor.Type.Primitive.String(true), IdentifierValueProperty.INSTANCE, false, "identifierValue", null, 160));
        arrayList.add(new FieldDescriptor(new PositiveIntValueGetter(companion), "positive_int_value", 4, new FieldDescriptor.Type.Primitive.UInt64(true), PositiveIntValueProperty.INSTANCE, false, "positiveIntValue", null, 160));
        arrayList.add(new FieldDescriptor(new NegativeIntValueGetter(companion), "negative_int_value", 5, new FieldDescriptor.Type.Primitive.Int64(true), NegativeIntValueProperty.INSTANCE, false, "negativeIntValue", null, 160));
        arrayList.add(new FieldDescriptor(new DoubleValueGetter(companion), "double_value", 6, new FieldDescriptor.Type.Primitive.Double(true), DoubleValueProperty.INSTANCE, false, "doubleValue", null, 160));
        // Declared as bytes to match the ByteString field, not as a string.
        arrayList.add(new FieldDescriptor(new StringValueGetter(companion), "string_value", 7, new FieldDescriptor.Type.Primitive.Bytes(true), StringValueProperty.INSTANCE, false, "stringValue", null, 160));
        // The two names here must match the wire name and the Java property.
        arrayList.add(new FieldDescriptor(new AggregateValueGetter(companion), "aggregate_value", 8, new FieldDescriptor.Type.Primitive.String(true), AggregateValuePropertyRef.INSTANCE, false, "aggregateValue", null, 160));
        return new Descriptor2<>(Reflection.a(UninterpretedOption.class), companion, arrayList);
    }
}
