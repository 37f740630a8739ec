/*
 * Declares accessors for a containing class descriptor and two descriptor types.
 */
package unnamed;

public interface DescriptorOwner extends DescriptorBase {
    ClassDescriptor getContainingDeclaration();

    DescriptorType getDefaultType();

    DescriptorType getOriginalType();
}
