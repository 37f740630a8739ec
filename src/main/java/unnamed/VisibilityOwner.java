/*
 * Declaration descriptor that also reports its visibility as a Criterion.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;

public interface VisibilityOwner extends DeclarationDescriptor {
    Criterion getVisibility();
}
