/*
 * Constant holding an int that is typed as the unsigned UInt class and printed as Kotlin source
 * text.
 */
package unnamed;

public final class UnsignedIntValue extends ConstantValue<Integer> {

	public UnsignedIntValue(int value) {
		super(value);
	}

	@Override
	public KotlinType getType(ModuleDescriptor module) {
		Intrinsics.f(module, "module");
		ClassDescriptor classDescriptor = SharedFunctions.findClassAcrossModuleDependencies(module, BuiltInNames.Names.uInt);
		SimpleType type;
		if (classDescriptor == null) {
			type = null;
		} else {
			type = classDescriptor.getDefaultType();
		}

		// When UInt cannot be found in the module or its dependencies, an error type is returned
		// instead of null.
		if (type == null) {
			type = ErrorUtils.createErrorType("Unsigned type UInt not found");
			Intrinsics.e(type, "createErrorType(\"Unsigned type UInt not found\")");
		}

		return type;
	}

	@Override
	public String toString() {
		// e.g. a stored 5 prints as 5.toUInt().
		return ((Number) value).intValue() + ".toUInt()";
	}
}
