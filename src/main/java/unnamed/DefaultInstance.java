/*
 * Lazily supplies the default DoubleValue2 message, with value 0.0 and an empty unknown-field map,
 * as the initializer of DoubleValue2's defaultInstanceLazy.
 */
package unnamed;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultInstance extends Lambda implements Function0 {
    public static final DefaultInstance INSTANCE = new DefaultInstance();

    public DefaultInstance() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new DoubleValue2(0.0d, MapsKt.emptyMap());
    }
}
