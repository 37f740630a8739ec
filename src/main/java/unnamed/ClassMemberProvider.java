/*
 * Declares lookups of a class's constructors, its functions by name, its nested classifiers and
 * its nested classifier names, each keyed by a class descriptor. The nested EmptyMemberProvider
 * singleton answers every lookup with an empty list after rejecting null arguments, so it can
 * stand wherever a class contributes no extra members.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.name.Name;

import java.util.Collection;

public interface ClassMemberProvider {
   Collection<ConstructorDescriptor> getConstructors(ClassDescriptor classDescriptor);

   /**
    * Only functions with the given name in the given class are expected back.
    */
   Collection<FunctionDescriptor> getFunctions(Name name, ClassDescriptor classDescriptor);

   Collection<ClassifierDescriptor> getNestedClassifiers(ClassDescriptor classDescriptor);

   Collection<Name> getNestedClassifierNames(ClassDescriptor classDescriptor);

   public static final class EmptyMemberProvider implements ClassMemberProvider {
      /**
       * Holds no state, so one shared instance serves all callers.
       */
      public static final ClassMemberProvider.EmptyMemberProvider INSTANCE = new ClassMemberProvider.EmptyMemberProvider();

      @Override
      public Collection<ConstructorDescriptor> getConstructors(ClassDescriptor classDescriptor) {
         // The argument is null-checked even though it is unused, so a null fails here instead of
         // passing silently.
         Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
         return CollectionsKt.emptyList();
      }

      @Override
      public Collection<FunctionDescriptor> getFunctions(Name name, ClassDescriptor classDescriptor) {
         Intrinsics.checkNotNullParameter(name, "name");
         Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
         return CollectionsKt.emptyList();
      }

      @Override
      public Collection<ClassifierDescriptor> getNestedClassifiers(ClassDescriptor classDescriptor) {
         Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
         return CollectionsKt.emptyList();
      }

      @Override
      public Collection<Name> getNestedClassifierNames(ClassDescriptor classDescriptor) {
         Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
         return CollectionsKt.emptyList();
      }
   }
}
