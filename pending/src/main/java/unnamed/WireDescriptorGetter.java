/*
 * Exposes the companion's message descriptor as a no-argument property reference, which reads it
 * back through getDescriptor on the stored receiver.
 */
package unnamed;

public final class WireDescriptorGetter extends PropertyReference0Impl {
    @Override
    public Object get() {
        return ((WireMessage.Companion) receiver).getDescriptor();
    }

    public WireDescriptorGetter(WireMessage.Companion companion) {
        super(companion, WireMessage.Companion.class, "descriptor", "getDescriptor()Lpbandk/MessageDescriptor;", 0);
    }
}
