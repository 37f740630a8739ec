package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Presents several x12 delegates as one, consulting them in list order.
 */
public final class CompositeAnnotations implements x12 {
   public final List<x12> delegates;

   public CompositeAnnotations(List<? extends x12> delegates) {
      ct1.f(delegates, "delegates");
      // Stores the caller's list itself, so later changes to that list show through here.
      this.delegates = (List<x12>) delegates;
   }

   public CompositeAnnotations(x12... delegates) {
      ct1.f(delegates, "delegates");
      List list = ApiHelper.asList(delegates);
      ct1.f(list, "delegates");
      this.delegates = list;
   }

   public AnnotationImpl h(Factory fqName) {
      ct1.f(fqName, "fqName");
      // FindAnnotationFunction asks each delegate in turn for fqName.
      kr2 found = wr2.h(qp1.g(this.delegates), new FindAnnotationFunction(fqName));
      // First annotation found in any delegate, or null.
      hr2$a iterator = (hr2$a)((hr2)found).iterator();
      return (AnnotationImpl)(!iterator.hasNext() ? null : iterator.next());
   }

   /**
    * True only when every delegate is empty; an empty delegate list also counts as empty.
    */
   public boolean isEmpty() {
      List list = this.delegates;
      boolean isCollection = list instanceof Collection;
      boolean empty = true;
      if (!isCollection || !list.isEmpty()) {
         Iterator iterator = list.iterator();

         while(iterator.hasNext()) {
            if (!((x12)iterator.next()).isEmpty()) {
               empty = false;
               break;
            }
         }
      }

      return empty;
   }

   /**
    * Each delegate is mapped through ToAnnotationsFunction, following the delegate order.
    */
   public Iterator<AnnotationImpl> iterator() {
      return (Iterator)(new ir2$a((ir2)wr2.f(qp1.g(this.delegates), ToAnnotationsFunction.INSTANCE)));
   }

   /**
    * True as soon as any delegate reports fqName; the remaining delegates are not checked.
    */
   public boolean m(Factory fqName) {
      ct1.f(fqName, "fqName");
      Iterator iterator = ((up1)qp1.g(this.delegates)).iterator();

      boolean found;
      do {
         if (!iterator.hasNext()) {
            return false;
         }

         x12 annotations = (x12)iterator.next();
         found = annotations.m(fqName);
      } while(!found);

      return true;
   }
}
