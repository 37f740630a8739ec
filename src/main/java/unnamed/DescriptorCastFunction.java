/*
 * Casts its argument to CallableMemberDescriptor and returns it; other non-null types throw
 * ClassCastException.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

public final class DescriptorCastFunction implements Function1 {
    @Override
    public Object invoke(Object obj) {
        return (CallableMemberDescriptor) obj;
    }
}
