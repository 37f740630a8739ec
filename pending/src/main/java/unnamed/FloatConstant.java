/*
 * Holds a float constant, reports the module's built-in float type as its type, and prints itself
 * as the number followed by a toFloat call.
 */
package unnamed;

import java.util.Objects;

public final class FloatConstant extends ConstantValue2<Float> {
    public FloatConstant(float f) {
        super(Float.valueOf(f));
    }

    @Override
    public ClassifierDescriptor getType(ClassData module) {
        Intrinsics.f(module, "module");
        Builtins builtIns = module.getBuiltIns();
        Objects.requireNonNull(builtIns);
        SimpleType floatType = builtIns.getPrimitiveType(PrimitiveType.FLOAT);
        if (floatType != null) {
            Intrinsics.e(floatType, "module.builtIns.floatType");
            return floatType;
        }
        Builtins.reportNull(59);
        throw null;
    }

    @Override
    public String toString() {
        // For example, a value of 1.5f prints as 1.5.toFloat().
        return ((Number) value).floatValue() + ".toFloat()";
    }
}
