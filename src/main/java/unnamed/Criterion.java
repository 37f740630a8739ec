/*
 * Abstract visibility test over Kotlin descriptors: subclasses supply a source Visibility, a name,
 * a matches check on an element against its receiver and owner, and a negation.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorWithVisibility;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue;
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility;

public abstract class Criterion {

    public abstract Visibility getSource();

    public abstract String getName();

    public abstract boolean matches(ReceiverValue context, DeclarationDescriptorWithVisibility element,
            DeclarationDescriptor owner);

    public abstract Criterion negate();

    @Override
    public final String toString() {
        // Prints as the source Visibility's internal display name, so criteria sharing a source
        // print alike.
        return getSource().getInternalDisplayName();
    }
}
