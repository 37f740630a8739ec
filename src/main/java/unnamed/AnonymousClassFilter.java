/*
 * A singleton Kotlin Function1 that casts its argument to Class and returns true when the simple
 * name is empty, which Java reports for anonymous classes. Any argument other than a Class fails
 * with ClassCastException.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
public final class AnonymousClassFilter extends Lambda implements Function1 {
    public static final AnonymousClassFilter instance = new AnonymousClassFilter();

    @Override
    public final Object invoke(Object value) {
        String simpleName = ((Class) value).getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "it.simpleName");
        return simpleName.length() == 0;
    }

    public AnonymousClassFilter() {
        super(1);
    }
}
