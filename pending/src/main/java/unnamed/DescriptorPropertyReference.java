/*
 * Exposes a WrapperMessage companion's descriptor as a zero-argument property reference that reads
 * it from the receiver given to the constructor.
 */
package unnamed;

public final class DescriptorPropertyReference extends PropertyReference0Impl {
    @Override
    public Object get() {
        return ((WrapperMessage.Companion) receiver).getDescriptor();
    }

    public DescriptorPropertyReference(WrapperMessage.Companion companion) {
        super(companion, WrapperMessage.Companion.class, "descriptor", "getDescriptor()Lpbandk/MessageDescriptor;", 0);
    }
}
