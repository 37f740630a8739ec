package unnamed;

import java.util.ArrayList;

public final class DurationDescriptorFactory extends Lambda implements Function0 {
    public static final DurationDescriptorFactory INSTANCE = new DurationDescriptorFactory();

    public DurationDescriptorFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        ArrayList fields = new ArrayList(2);
        // Numbers 1 and 2 tie seconds and nanos to their wire tags; seconds is Int64, nanos Int32.
        fields.add(new FieldDescriptor(new SecondsAccessor(Duration.COMPANION), "seconds", 1, new FieldDescriptor.Type.Numeric.Int64(false, 1), SecondsCodec.INSTANCE, false, "seconds", null, 160));
        fields.add(new FieldDescriptor(new NanosAccessor(Duration.COMPANION), "nanos", 2, new FieldDescriptor.Type.Numeric.Int32(false, 1), NanosCodec.INSTANCE, false, "nanos", null, 160));
        return new MessageDescriptor<>(Reflection.getOrCreateKotlinClass(Duration.class), Duration.COMPANION, fields);
    }
}
