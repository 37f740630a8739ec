/*
 * Implements a member scope that forwards every lookup to the scope returned by getDelegate, after
 * checking that its name, location or filter arguments are non-null. Subclasses supply only
 * getDelegate. getRootScope follows a chain of delegating scopes down to the first scope that is
 * not itself a DelegatingScope. Because getDelegate is called again on each lookup, a later lookup
 * sees whatever scope it returns at that time.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import java.util.Collection;
import java.util.Set;

public abstract class DelegatingScope implements MemberScope {
  public abstract MemberScope getDelegate();

  public final MemberScope getRootScope() {
    // Recursive: if A delegates to B, and B delegates to a plain scope C, then A.getRootScope()
    // returns C. getDelegate is called up to twice here, so both calls must return the same scope.
    return getDelegate() instanceof DelegatingScope ? ((DelegatingScope) getDelegate()).getRootScope() : getDelegate();
  }

  @Override
  public Collection<SimpleFunctionDescriptor> getContributedFunctions(Name name, LookupLocation location) {
    // Intrinsics.checkNotNullParameter throws on a null argument before the delegate is consulted.
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(location, "location");
    // The cast only narrows the delegate's declared result type; the returned collection is the
    // delegate's own object.
    return (Collection<SimpleFunctionDescriptor>) getDelegate().getContributedFunctions(name, location);
  }

  @Override
  public Set<Name> getFunctionNames() {
    return getDelegate().getFunctionNames();
  }

  @Override
  public Collection<PropertyDescriptor> getContributedVariables(Name name, LookupLocation location) {
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(location, "location");
    return (Collection<PropertyDescriptor>) getDelegate().getContributedVariables(name, location);
  }

  @Override
  public Set<Name> getVariableNames() {
    return getDelegate().getVariableNames();
  }

  @Override
  public Set<Name> getClassifierNames() {
    return getDelegate().getClassifierNames();
  }

  @Override
  public ClassifierDescriptor getContributedClassifier(Name name, LookupLocation location) {
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(location, "location");
    return getDelegate().getContributedClassifier(name, location);
  }

  @Override
  public Collection<DeclarationDescriptor> getContributedDescriptors(DescriptorKindFilter kindFilter, Function1<? super Name, Boolean> nameFilter) {
    Intrinsics.checkNotNullParameter(kindFilter, "kindFilter");
    Intrinsics.checkNotNullParameter(nameFilter, "nameFilter");
    // Filtering by kind and by name is left entirely to the delegate.
    return getDelegate().getContributedDescriptors(kindFilter, nameFilter);
  }
}
