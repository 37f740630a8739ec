/*
 * Supplies UninterpretedOption.DEFAULT. Mask 255 sets all eight default bits, so the instance has
 * an empty names list, every optional value null and an empty unknown-field map.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UninterpretedOptionFactory extends Lambda implements Function0 {
    public static final UninterpretedOptionFactory INSTANCE = new UninterpretedOptionFactory();

    public UninterpretedOptionFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new UninterpretedOption((List) null, (String) null, (Long) null, (Long) null, (Double) null, (ByteString) null, (String) null, (Map) null, 255);
    }
}
