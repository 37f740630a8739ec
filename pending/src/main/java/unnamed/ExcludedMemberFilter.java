package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * Excludes the named members only when derivedClass equals targetClass exactly; subclasses and
 * other names fall through to the superclass rule.
 */
public class ExcludedMemberFilter extends EventHandler {
    public Set<String> excludedNames;
    public Class<?> targetClass;

    public ExcludedMemberFilter(Class<?> targetClass, String ... excludedNames)
    {
	this.targetClass   = targetClass;
	// Duplicate names collapse in the set, and an empty name list adds no exclusions.
	this.excludedNames = new HashSet<String>();

	for (String name : excludedNames)
	    this.excludedNames.add(name);
    }

    @Override
    public final boolean isExcluded(Class<?> derivedClass, String memberName)
    {
	// Check if this filter affects the derivedClass.
	if (derivedClass.equals(targetClass) && excludedNames.contains(memberName))
	    return true;
		
	// Default to the behavior of the super class.
	return super.isExcluded(derivedClass, memberName);
    }
}
