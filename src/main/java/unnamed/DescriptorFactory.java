/*
 * Builds the message descriptor for DoubleValue2 on first use of its descriptorLazy. It describes
 * a single double field named value, with number 1, that is read through a property getter.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class DescriptorFactory extends Lambda implements Function0 {
    public static final DescriptorFactory INSTANCE = new DescriptorFactory();

    public DescriptorFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        ArrayList list = new ArrayList<>(1);
        DoubleValue2.Companion companion;
        // The companion is assigned inline so that the same instance goes both to the field
        // descriptor and to the MessageDescriptor below.
        list.add(new FieldDescriptor(ProtoRefs.descriptor(companion = DoubleValue2.Companion), "value", 1, new FieldDescriptor.Type.Primitive.Double(false), ProtoRefs.property(DoubleValue2.class, "value", (DoubleValue2 m) -> m.value), false, "value"));

        return new MessageDescriptor(Reflection.getOrCreateKotlinClass(DoubleValue2.class), companion, list);
    }
}
