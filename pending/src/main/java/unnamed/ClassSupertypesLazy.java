/*
 * Computes the supertype list for a function-class scope from the kind of its containing class,
 * producing at most one entry built by InvokeFunctions.create.
 */
package unnamed;

import java.util.List;

public final class ClassSupertypesLazy extends ClassMemberScope {
    public ClassSupertypesLazy(LazyStorage storageManager,
                               FunctionClassInfo containingClass) {
        super(storageManager, containingClass);
    }

    @Override
    public List<ConstructorProto> computeSupertypes() {
        // The cast assumes the containing class is a FunctionClassInfo; ordinal 0 passes false,
        // ordinal 1 passes true, and any other kind yields an empty list.
        int ordinal = ((FunctionClassInfo) containingClass).kind.ordinal();
        if (ordinal == 0) {
            return ApiHelper.listOf(InvokeFunctions.create((FunctionClassInfo) containingClass, false));
        } else if (ordinal != 1) {
            return EmptyItemList.INSTANCE;
        } else {
            return ApiHelper.listOf(InvokeFunctions.create((FunctionClassInfo) containingClass, true));
        }
    }
}
