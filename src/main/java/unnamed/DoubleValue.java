package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;

public final class DoubleValue extends ConstantValue<Double> {
    @Override
    public KotlinType getType(ModuleDescriptor module) {
        // A null module fails here with an exception naming the parameter.
        Intrinsics.checkNotNullParameter(module, "module");
        SimpleType p = module.getBuiltIns().getPrimitiveKotlinType(PrimitiveType.DOUBLE);
        Intrinsics.checkNotNullExpressionValue(p, "module.builtIns.doubleType");
        return p;
    }

    @Override
    public String toString() {
        return ((Number) getValue()).doubleValue() + ".toDouble()";
    }

    /**
     * The double is boxed to a Double for the generic superclass.
     */
    public DoubleValue(double d) {
        super(d);
    }
}
