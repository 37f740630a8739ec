/*
 * Base for callable descriptors whose type getter and supertype getter both return copy(), with
 * the two parameterised copy variants left for subclasses to supply.
 */
package unnamed;

public abstract class AbstractDescriptorBridge implements CallableDescriptor {
   @Override
   public FieldValue getDescriptorType() {
      return this.copy();
   }

   @Override
   public DeclarationContainer getDescriptorSupertype() {
      return this.copy();
   }

   public abstract Config copyWith(ScopeSubstitution substitution, ScopeSource source);

   public abstract Config copyFor(ScopeSource source);
}
