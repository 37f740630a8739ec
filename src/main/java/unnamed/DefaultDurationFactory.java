/*
 * Builds the default Duration for the lazily initialised DEFAULT$delegate in Duration.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultDurationFactory extends Lambda implements Function0 {
    public static final DefaultDurationFactory INSTANCE = new DefaultDurationFactory();

    public DefaultDurationFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Mask 7 sets all three default bits, giving seconds 0, nanos 0 and an empty unknown-field
        // map.
        return new Duration(0L, 0, null, 7);
    }
}
