package unnamed;

import java.util.Collection;
import java.util.Set;

public abstract class DelegatingScope implements Config {
  public abstract Config getDelegate();

  /**
   * Follows the chain of delegating scopes to the first non-delegating one. The chain must end, or
   * this recursion never returns.
   */
  public final Config getRootScope() {
    return getDelegate() instanceof DelegatingScope ? ((DelegatingScope) getDelegate()).getRootScope() : getDelegate();
  }

  @Override
  public Collection<FunctionDescriptor> getContributedFunctions(CacheEntry2 name, LookupLocation location) {
    Intrinsics.f(name, "name");
    Intrinsics.f(location, "location");
    // Every lookup is forwarded to the delegate unchanged; this class adds no declarations of its
    // own.
    return (Collection<FunctionDescriptor>) getDelegate().getContributedFunctions(name, location);
  }

  @Override
  public Set<CacheEntry2> getFunctionNames() {
    return getDelegate().getFunctionNames();
  }

  @Override
  public Collection<TypeAliasProto> getContributedVariables(CacheEntry2 name, LookupLocation location) {
    Intrinsics.f(name, "name");
    Intrinsics.f(location, "location");
    return (Collection<TypeAliasProto>) getDelegate().getContributedVariables(name, location);
  }

  @Override
  public Set<CacheEntry2> getVariableNames() {
    return getDelegate().getVariableNames();
  }

  @Override
  public Set<CacheEntry2> getClassifierNames() {
    return getDelegate().getClassifierNames();
  }

  @Override
  public FieldValue getContributedClassifier(CacheEntry2 name, LookupLocation location) {
    Intrinsics.f(name, "name");
    Intrinsics.f(location, "location");
    return getDelegate().getContributedClassifier(name, location);
  }

  @Override
  public Collection<DeclarationContainer> getContributedDescriptors(KindFilter kindFilter, Function1<? super CacheEntry2, Boolean> nameFilter) {
    Intrinsics.f(kindFilter, "kindFilter");
    Intrinsics.f(nameFilter, "nameFilter");
    // Both filters go to the delegate as given; any filtering happens there.
    return getDelegate().getContributedDescriptors(kindFilter, nameFilter);
  }
}
