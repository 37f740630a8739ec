/*
 * Zero-argument function that builds the lazy NullValue constant list, returning a list whose only
 * entry is the NULL_VALUE singleton.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NullValueFactory extends Lambda implements Function0 {

    public static final NullValueFactory INSTANCE = new NullValueFactory();

    public NullValueFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return CollectionsKt.listOf(NullValue.NullValueSingleton.INSTANCE);
    }
}
