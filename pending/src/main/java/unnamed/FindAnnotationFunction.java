package unnamed;

public final class FindAnnotationFunction extends et1
      implements fs1<x12, AnnotationImpl> {
   public final Factory fqName;

   public FindAnnotationFunction(Factory fqName) {
      super(1);
      this.fqName = fqName;
   }

   /**
    * Called by CompositeAnnotations.h to look up fqName in a single delegate.
    */
   public final AnnotationImpl invoke(x12 annotations) {
      ct1.f(annotations, "it");
      return annotations.h(fqName);
   }
}
