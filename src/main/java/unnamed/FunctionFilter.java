/*
 * Decides whether a function declared in a class is accepted. Two singleton filters are offered:
 * one accepts every function, and one rejects functions carrying the platform-dependent
 * annotation. Both reject null arguments through Intrinsics checks before deciding.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilterKt;

public interface FunctionFilter {
    /**
     * Returns true when the function should be kept.
     */
    boolean matches(ClassDescriptor classDescriptor, FunctionDescriptor functionDescriptor);

    public static final class AcceptAll implements FunctionFilter {
        public static final AcceptAll INSTANCE = new AcceptAll();

        @Override
        public boolean matches(ClassDescriptor classDescriptor, FunctionDescriptor functionDescriptor) {
            // The arguments are checked for null even though the result never depends on them.
            Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            Intrinsics.checkNotNullParameter(functionDescriptor, "functionDescriptor");
            return true;
        }
    }

    public static final class ExcludeAnnotated implements FunctionFilter {
        public static final ExcludeAnnotated INSTANCE = new ExcludeAnnotated();

        @Override
        public boolean matches(ClassDescriptor classDescriptor, FunctionDescriptor functionDescriptor) {
            Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            Intrinsics.checkNotNullParameter(functionDescriptor, "functionDescriptor");
            // Only the function's own annotations are inspected; the class descriptor plays no
            // part in the decision.
            return !functionDescriptor.getAnnotations().hasAnnotation(PlatformDependentDeclarationFilterKt.getPLATFORM_DEPENDENT_ANNOTATION_FQ_NAME());
        }
    }
}
