/*
 * Bound property reference whose get() casts the stored receiver to MessageTypes.Descriptor and
 * returns its getDescriptor() result.
 */
package unnamed;

public final class DescriptorReference extends PropertyReference0Impl {
    @Override
    public Object get() {
        return ((MessageTypes.Descriptor) this.receiver).getDescriptor();
    }

    public DescriptorReference(MessageTypes.Descriptor descriptor) {
        super(descriptor, MessageTypes.Descriptor.class, "descriptor", "getDescriptor()Lpbandk/MessageDescriptor;", 0);
    }
}
