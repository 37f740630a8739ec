/*
 * Zero-argument property reference bound to an UninterpretedOption companion; get casts the stored
 * receiver back to that companion and returns its descriptor.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference0Impl;

public final class UninterpretedOptionDescriptorRef extends PropertyReference0Impl {
    @Override
    public Object get() {
        return ((UninterpretedOption.Companion) receiver).getDescriptor();
    }

    public UninterpretedOptionDescriptorRef(UninterpretedOption.Companion companion) {
        super(companion, UninterpretedOption.Companion.class, "descriptor", "getDescriptor()Lpbandk/MessageDescriptor;", 0);
    }
}
