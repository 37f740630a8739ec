/*
 * Wraps a byte as a constant whose type resolves to the module's UByte class, or to an error type
 * when that class cannot be found.
 */
package unnamed;

public final class UByteValue extends ConstantValue<Byte> {
    public UByteValue(byte value) {
        super(Byte.valueOf(value));
    }

    @Override
    public KotlinTypeBase getType(ClassData module) {
        Intrinsics.checkNotNullParameter(module, "module");
        ClassifierDescriptor cd = ApiHelper.findClassDescriptor(module, BuiltInNames.Companion.uByte);

        // A missing class descriptor and a null default type both fall through to the error type
        // below.
        KotlinType type = cd == null ? null : cd.getDefaultType();
        if (type == null) {
            type = ErrorUtils.createErrorType("Unsigned type UByte not found");
            Intrinsics.checkNotNullExpressionValue(type, "createErrorType(\"Unsigned type UByte not found\")");
        }
        return type;
    }

    @Override
    public String toString() {
        // Prints the signed int view of the byte, so a stored -1 renders as -1.toUByte().
        return ((Number) value).intValue() + ".toUByte()";
    }
}
