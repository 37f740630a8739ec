/*
 * Kotlin property reference bound to a DescribedMessage companion, whose get reads that
 * companion's descriptor.
 */
package unnamed;

public final class DescriptorPropertyRef extends PropertyReference0Impl {
	@Override
	public Object get() {
		return ((DescribedMessage.Companion) receiver).getDescriptor();
	}

	public DescriptorPropertyRef(DescribedMessage.Companion companion) {
		super(companion, DescribedMessage.Companion.class, "descriptor", "getDescriptor()Lpbandk/MessageDescriptor;", 0);
	}
}
