/*
 * When invoked with no arguments, builds a string for an annotation type: '@' and its canonical
 * name, followed by its member-value map.
 */
package unnamed;

import java.util.Map;

public final class LazyAnnotationString extends LambdaBase implements NoArgFunction {
    public final Class annotationType;

    public final Map memberValues;

    public LazyAnnotationString(Class cls, Map map) {
        super(0);
        this.annotationType = cls;
        this.memberValues = map;
    }

    @Override
    public final Object invoke() {
        StringBuilder newCharBuilder = Helpers.newCharBuilder('@');
        newCharBuilder.append(this.annotationType.getCanonicalName());
        // Map entries are joined with ", " between "(" and ")", and AnnotationEntryFormatter
        // renders each one.
        CollectionUtils.joinTo(this.memberValues.entrySet(), newCharBuilder, ", ", "(", ")", 0, null, AnnotationEntryFormatter.INSTANCE, 48);
        String sb = newCharBuilder.toString();
        return sb;
    }
}
