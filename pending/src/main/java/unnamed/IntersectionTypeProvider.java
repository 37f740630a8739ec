/*
 * Lazily builds the member scope for a type parameter when invoked. It collects the types of the
 * upper bounds reported by scope.outer and builds one scope over them, using the message text as
 * the scope's debug name. It wraps that scope in a ChainedScope only when there are several
 * bounds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public class IntersectionTypeProvider implements Function0 {
  public final TypeParameterBase.ScopeComputation scope;

  public IntersectionTypeProvider(TypeParameterBase.ScopeComputation computation) {
    this.scope = computation;
  }

  @Override
  public Object invoke() {
    String message = Helpers.stringBuilderOf("Scope for type parameter ").append(this.scope.typeParameter.getName()).toString();
    Iterable iterable = this.scope.outer.getUpperBounds();
    int defaultValue = ChainedScope.defaultValue;

    Intrinsics.checkNotNullParameter(message, "message");
    Intrinsics.checkNotNullParameter(iterable, "types");
    ArrayList arrayList = new ArrayList(ApiHelper.collectionSizeOrDefault(iterable, 10));
    Iterator it = iterable.iterator();
    while (it.hasNext()) {
      arrayList.add(((ClassifierDescriptor) it.next()).getType());
    }

    CompactList compactList = CollectionUtils.toCompactList(arrayList);
    Config scopeConfig = ScopeFactory.createScope(message, compactList);

    // Example: two upper bounds give a compact list of size 2, so the created scope is wrapped;
    // zero or one bound returns it directly.
    return compactList.size <= 1 ? scopeConfig : new ChainedScope(message, scopeConfig, null);

  }
}
