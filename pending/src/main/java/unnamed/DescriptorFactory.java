package unnamed;

import java.util.ArrayList;

public final class DescriptorFactory extends Lambda implements Function0 {
    public static final DescriptorFactory INSTANCE = new DescriptorFactory();

    public DescriptorFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        ArrayList list = new ArrayList<>(1);
        DoubleValue2.Companion companion;
        // The descriptor has one field: number 1, named "value", serialized as a double.
        list.add(new FieldDescriptor(new CompanionReference(companion = DoubleValue2.Companion), "value", 1, new FieldDescriptor.a.d.c(false), DoubleSerializer.INSTANCE, false, "value", null, 160));

        return new MessageDescriptor<>(Reflection.a(DoubleValue2.class), companion, list);
    }
}
