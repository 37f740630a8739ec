/*
 * Wraps a Descriptor, returning it as the source and taking the name from it; negate passes the
 * delegate's normalized form to b02.h and returns that result.
 */
package unnamed;

public abstract class DelegatingDescriptor extends Criterion {
   public final Descriptor delegate;

   public DelegatingDescriptor(Descriptor delegate) {
      super();
      ct1.f(delegate, "delegate");
      this.delegate = delegate;
   }

   public Descriptor getSource() {
      return this.delegate;
   }

   public String getName() {
      return this.delegate.getName();
   }

   public Criterion negate() {
      Criterion visibility = b02.h(this.delegate.normalize());
      ct1.e(visibility, "toDescriptorVisibility(delegate.normalize())");
      return visibility;
   }
}
