/*
 * Supplies NamePart.DEFAULT. Mask 7 sets all three default bits, giving an empty name part,
 * isExtension false and no unknown fields.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NamePartFactory extends Lambda implements Function0 {
    public static final NamePartFactory INSTANCE = new NamePartFactory();

    public NamePartFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new UninterpretedOption.NamePart((String) null, false, (Map) null, 7);
    }
}
