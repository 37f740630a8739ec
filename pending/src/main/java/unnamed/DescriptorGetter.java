/*
 * Exposes a holder's message descriptor as a no-argument property reference, which reads it back
 * through getDescriptor on the stored receiver.
 */
package unnamed;

public final class DescriptorGetter extends PropertyReference0Impl {
    @Override
    public Object get() {
        return ((DescribedMessage.Holder) receiver).getDescriptor();
    }

    public DescriptorGetter(DescribedMessage.Holder holder) {
        super(holder, DescribedMessage.Holder.class, "descriptor", "getDescriptor()Lpbandk/MessageDescriptor;", 0);
    }
}
