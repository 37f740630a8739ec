/*
 * Shared stateless predicate that returns true for any declaration descriptor except a
 * ConstructorDescriptor, boxed as a Boolean.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor;

public final class NotInstanceFilter extends Lambda implements Function1 {
    public static final NotInstanceFilter INSTANCE = new NotInstanceFilter();

    public NotInstanceFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // A non-descriptor argument throws ClassCastException here. A null argument passes the
        // cast and the instanceof test, so it yields true.
        DeclarationDescriptor declaration = (DeclarationDescriptor) o;
        return !(declaration instanceof ConstructorDescriptor);
    }
}
