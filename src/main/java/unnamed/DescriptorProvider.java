/*
 * Zero-argument function that builds the StringValue message descriptor; StringValue evaluates it
 * lazily through its descriptor delegate.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class DescriptorProvider extends Lambda implements Function0 {

	public static final DescriptorProvider INSTANCE = new DescriptorProvider();

	@Override
	public Object invoke() {
		ArrayList fields = new ArrayList<>(1);
		StringValue.Companion companion;
		// Declares the only field, number 1 named value, a string read through the value property.
		// The companion is captured once and used for both the field and the message descriptor.
		fields.add(new FieldDescriptor(ProtoRefs.descriptor(companion = StringValue.Companion), "value", 1, new FieldDescriptor.Type.Primitive.String(false), ProtoRefs.property(StringValue.class, "value", (StringValue m) -> m.value), false, "value"));
		return new MessageDescriptor(Reflection.getOrCreateKotlinClass(StringValue.class), companion, fields);
	}

	public DescriptorProvider() {
		super(0);
	}
}
