package unnamed;

import java.util.ArrayList;

public final class DescriptorProvider extends Lambda implements Function0 {

	public static final DescriptorProvider INSTANCE = new DescriptorProvider();

	@Override
	public Object invoke() {
		// Capacity 1 matches the single field.
		ArrayList fields = new ArrayList<>(1);
		StringValue.Companion companion;
		// One field, "value", with field number 1; it is read through StringValueValueRef.
		fields.add(new FieldDescriptor(new StringValueDescriptorRef(companion = StringValue.Companion), "value", 1, new FieldDescriptor.a.d.g(false, 1), StringValueValueRef.INSTANCE, false, "value", null, 160));
		return new MessageDescriptor<>(Reflection.a(StringValue.class), companion, fields);
	}

	public DescriptorProvider() {
		super(0);
	}
}
