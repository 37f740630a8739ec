/*
 * A Kotlin bound property reference whose receiver is a NamePart companion; get() casts the
 * receiver and returns its getDescriptor() result.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference0Impl;

public final class DescriptorProperty extends PropertyReference0Impl {

    @Override
    public Object get() {
        return ((UninterpretedOption.NamePart.Companion) this.receiver).getDescriptor();
    }

    public DescriptorProperty(UninterpretedOption.NamePart.Companion companion) {
        super(companion, UninterpretedOption.NamePart.Companion.class, "descriptor", "getDescriptor()Lpbandk/MessageDescriptor;", 0);
    }

}
