/*
 * Walks the class entries of a scope, adding to a caller-supplied LinkedHashSet each pz1 entry
 * that has a parent matching the reference descriptor's a_4() value. When deep is true it repeats
 * the walk on each entry's w0() scope, so matches from every nesting level land in the one set in
 * depth-first order.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class NestedClassCollector extends CollectorBase {
    public static final NestedClassCollector INSTANCE = new NestedClassCollector();

    public static final void collectNestedClasses(pz1 callableDescriptor, LinkedHashSet<pz1> result, Config kotlinType, boolean deep) {
        for (DeclarationContainer declarationContainer : (Collection<DeclarationContainer>) ScopeExtensions.contributedDescriptors(kotlinType, KindFilter.CLASSES, null, 2, null)) {
            // Entries that are not pz1 are neither checked nor descended into.
            if (declarationContainer instanceof pz1) {
                pz1 callableDescriptor2 = (pz1) declarationContainer;
                int state = DescriptorChecks.state;
                if (callableDescriptor2 == null) {
                    DescriptorChecks.reportNull(24);
                    throw null;
                }
                Iterable<TypeReference> c = callableDescriptor2.h().parents();
                boolean found = false;
                Iterator<TypeReference> it = c.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    TypeReference next = it.next();
                    // One matching parent is enough; the scan stops at the first.
                    if (DescriptorChecks.matches(next, callableDescriptor.a_4())) {
                        found = true;
                        break;
                    }
                }
                // The set keeps first insertion order and ignores duplicates, so an entry reached
                // twice stays at its first position.
                if (found) {
                    ((LinkedHashSet) result).add(declarationContainer);
                }
                // Descent happens whether or not the entry matched, so a non-matching class can
                // still contribute its nested matches.
                if (deep) {
                    Config returnTypeOrNull = callableDescriptor2.w0();
                    ct1.e(returnTypeOrNull, "descriptor.unsubstitutedInnerClassesScope");
                    collectNestedClasses(callableDescriptor, result, returnTypeOrNull, deep);
                }
            }
        }
    }
}
