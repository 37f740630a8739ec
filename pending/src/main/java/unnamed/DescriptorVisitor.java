/*
 * Declares a visitor over thirteen node kinds, one visit method for each. Every method takes one
 * node of its own type plus a caller-chosen value of type D and returns an R, so one
 * implementation can walk mixed nodes with shared context.
 */
package unnamed;

public interface DescriptorVisitor<R, D> {
    R visitPackage(CallableDescriptor descriptor, D data);

    R visitFunction(FunctionProto descriptor, D data);

    R visitProperty(PropertyProto descriptor, D data);

    R visitTypeAlias(TypeAliasProto descriptor, D data);

    R visitValueParameter(DescriptorOwner descriptor, D data);

    R visitType(ServiceHolder descriptor, D data);

    R visitConstructor(ConstructorProto descriptor, D data);

    R visitClass(ClassProto descriptor, D data);

    R visitTypeParameter(TypeParameterProto descriptor, D data);

    R visitEnumEntry(ClassData descriptor, D data);

    R visitPropertyAccessor(PropertyAccessorProto descriptor, D data);

    R visitVersionRequirement(VersionRequirementProto descriptor, D data);

    R visitAnnotation(AnnotationProto descriptor, D data);
}
