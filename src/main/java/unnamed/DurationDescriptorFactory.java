/*
 * Builds the message descriptor for Duration, run once through Duration.descriptorLazy. It
 * declares two fields, seconds as field 1 with type Int64 and nanos as field 2 with type Int32,
 * each tied to a getter that reads the value from an instance.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class DurationDescriptorFactory extends Lambda implements Function0 {
    public static final DurationDescriptorFactory INSTANCE = new DurationDescriptorFactory();

    public DurationDescriptorFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        // The capacity of 2 matches the two fields added below.
        ArrayList fields = new ArrayList(2);
        fields.add(new FieldDescriptor(ProtoRefs.descriptor(Duration.COMPANION), "seconds", 1, new FieldDescriptor.Type.Primitive.Int64(false), ProtoRefs.property(Duration.class, "seconds", (Duration d) -> d.seconds), false, "seconds"));
        fields.add(new FieldDescriptor(ProtoRefs.descriptor(Duration.COMPANION), "nanos", 2, new FieldDescriptor.Type.Primitive.Int32(false), ProtoRefs.property(Duration.class, "nanos", (Duration d) -> d.nanos), false, "nanos"));
        return new MessageDescriptor(Reflection.getOrCreateKotlinClass(Duration.class), Duration.COMPANION, fields);
    }
}
