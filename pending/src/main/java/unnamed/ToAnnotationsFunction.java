package unnamed;

/**
 * Stateless, so CompositeAnnotations.iterator shares the single INSTANCE.
 */
public final class ToAnnotationsFunction extends et1 implements fs1<x12, Object> {
   public static final ToAnnotationsFunction INSTANCE = new ToAnnotationsFunction();

   public ToAnnotationsFunction() {
      super(1);
   }

   public final Object invoke(x12 annotations) {
      ct1.f(annotations, "it");
      return qp1.g(annotations);
   }
}
