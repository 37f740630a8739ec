/*
 * Describes a callable class member: its original declaration, the members it overrides, how it
 * came to exist, and how to copy it into another container. Kind separates declared, delegated and
 * synthesized members from fake overrides. isReal returns false only for fake overrides.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.MemberDescriptor;

import java.util.Collection;

public interface CallableMemberDescriptor extends CallableDescriptor, MemberDescriptor {
    CallableMemberDescriptor getOriginal();

    @Override
    Collection<? extends CallableMemberDescriptor> getOverriddenDescriptors();

    CallableMemberDescriptor.Kind getKind();

    CallableMemberDescriptor copy(DeclarationDescriptor container,
                                  Modality modality,
                                  Criterion criterion, CallableMemberDescriptor.Kind kind, boolean copyOverrides);

    void setOverriddenDescriptors(Collection<? extends CallableMemberDescriptor> overriddenDescriptors);

    enum Kind {

        DECLARATION,
        FAKE_OVERRIDE,
        DELEGATION,
        SYNTHESIZED;

        public boolean isReal() {
            return this != FAKE_OVERRIDE;
        }
    }
}
