package unnamed;

import java.util.Collection;

/**
 * Supplies a class's constructors, functions and nested classifiers, each looked up by class
 * descriptor.
 */
public interface ClassMemberProvider {
   Collection<ConstructorDescriptor> getConstructors(CallableDescriptor classDescriptor);

   Collection<FunctionDescriptor> getFunctions(CacheEntry2 name, CallableDescriptor classDescriptor);

   Collection<ClassifierDescriptor> getNestedClassifiers(CallableDescriptor classDescriptor);

   Collection<CacheEntry2> getNestedClassifierNames(CallableDescriptor classDescriptor);

   /**
    * Null object: every query returns the same shared empty collection, but null arguments are
    * still rejected first.
    */
   public static final class EmptyMemberProvider implements ClassMemberProvider {
      public static final ClassMemberProvider.EmptyMemberProvider INSTANCE = new ClassMemberProvider.EmptyMemberProvider();

      @Override
      public Collection<ConstructorDescriptor> getConstructors(CallableDescriptor classDescriptor) {
         Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
         return EmptyCollection.INSTANCE;
      }

      @Override
      public Collection<FunctionDescriptor> getFunctions(CacheEntry2 name, CallableDescriptor classDescriptor) {
         Intrinsics.checkNotNullParameter(name, "name");
         Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
         return EmptyCollection.INSTANCE;
      }

      @Override
      public Collection<ClassifierDescriptor> getNestedClassifiers(CallableDescriptor classDescriptor) {
         Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
         return EmptyCollection.INSTANCE;
      }

      @Override
      public Collection<CacheEntry2> getNestedClassifierNames(CallableDescriptor classDescriptor) {
         Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
         return EmptyCollection.INSTANCE;
      }
   }
}
