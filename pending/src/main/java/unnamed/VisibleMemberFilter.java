/*
 * A predicate over callable member descriptors that returns true only for a member that is not
 * private and is visible from the stored context descriptor.
 */
package unnamed;

public final class VisibleMemberFilter implements Function1 {

    public final CallableDescriptor context;

    public VisibleMemberFilter(CallableDescriptor context0) {
        this.context = context0;
    }

    @Override
    public Object invoke(Object obj) {
        CallableMemberDescriptor it = (CallableMemberDescriptor)obj;
        return Boolean.valueOf((!Visibilities.isPrivate(it.getVisibility())) && Visibilities.isVisibleFrom(it, this.context));
    }
}
