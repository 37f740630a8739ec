/*
 * A zero-argument Kotlin lambda that returns the type of the captured TypeProjection.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
public final class CapturedTypeInvoker extends Lambda implements Function0 {
    public final TypeProjection $capturedType;

    @Override
    public Object invoke() {
        KotlinType type = this.$capturedType.getType();
        // Throws if getType() returns null, with the expression text in the message, so invoke
        // never hands back null.
        Intrinsics.checkNotNullExpressionValue(type, "this@createCapturedIfNeeded.type");
        return type;
    }

    public CapturedTypeInvoker(TypeProjection capturedType) {
        // super(0) sets the lambda's arity to zero, matching Function0.
        super(0);
        this.$capturedType = capturedType;
    }
}
