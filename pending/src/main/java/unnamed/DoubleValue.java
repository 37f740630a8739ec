package unnamed;

public final class DoubleValue extends ConstantValue2<Double> {
    @Override
    public KotlinType getType(ModuleDescriptor module) {
        Intrinsics.checkNotNullParameter(module, "module");
        // Resolved per module from that module's built-ins.
        SimpleType p = module.getBuiltIns().getPrimitiveType(PrimitiveType.DOUBLE);
        Intrinsics.checkNotNullExpressionValue(p, "module.builtIns.doubleType");
        return p;
    }

    @Override
    public String toString() {
        return ((Number) value).doubleValue() + ".toDouble()";
    }

    public DoubleValue(double d) {
        super(d);
    }
}
