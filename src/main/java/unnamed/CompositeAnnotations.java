/*
 * Presents several Annotations delegates as one, in list order. Lookups query each delegate in
 * turn and stop at the first match. Iteration yields every delegate's annotations, one delegate
 * after another, through a lazy sequence. The whole is empty only when every delegate is empty.
 * FindAnnotationFunction and ToAnnotationsFunction supply the step for each delegate, and the list
 * is stored as given, not copied.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.name.FqName;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CompositeAnnotations implements Annotations {
   public final List<Annotations> delegates;

   public CompositeAnnotations(List<? extends Annotations> delegates) {
      Intrinsics.checkNotNullParameter(delegates, "delegates");
      this.delegates = (List<Annotations>) delegates;
   }

   public CompositeAnnotations(Annotations... delegates) {
      Intrinsics.checkNotNullParameter(delegates, "delegates");
      // asList gives a list view backed by the varargs array rather than a separate copy.
      List list = ArraysKt.asList(delegates);
      Intrinsics.checkNotNullParameter(list, "delegates");
      this.delegates = list;
   }

   public AnnotationDescriptor findAnnotation(FqName fqName) {
      Intrinsics.checkNotNullParameter(fqName, "fqName");
      // mapNotNull is lazy, so delegates after the first one that returns a non-null annotation
      // are never queried.
      Sequence found = SequencesKt.mapNotNull(CollectionsKt.asSequence(this.delegates), new FindAnnotationFunction(fqName));
      // First annotation found in any delegate, or null.
      Iterator iterator = found.iterator();
      return (AnnotationDescriptor)(!iterator.hasNext() ? null : iterator.next());
   }

   public boolean isEmpty() {
      List list = this.delegates;
      boolean isCollection = list instanceof Collection;
      boolean empty = true;
      // With no delegates the loop is skipped and the result stays true. Otherwise it stops at the
      // first non-empty delegate.
      if (!isCollection || !list.isEmpty()) {
         Iterator iterator = list.iterator();

         while(iterator.hasNext()) {
            if (!((Annotations)iterator.next()).isEmpty()) {
               empty = false;
               break;
            }
         }
      }

      return empty;
   }

   public Iterator<AnnotationDescriptor> iterator() {
      // flatMap keeps delegate order, so the first delegate's annotations come first, and an
      // annotation present in two delegates appears twice.
      return (Iterator)(SequencesKt.flatMap(CollectionsKt.asSequence(this.delegates), (Function1) ToAnnotationsFunction.INSTANCE).iterator());
   }

   public boolean hasAnnotation(FqName fqName) {
      Intrinsics.checkNotNullParameter(fqName, "fqName");
      Iterator iterator = CollectionsKt.asSequence(this.delegates).iterator();

      boolean found;
      do {
         if (!iterator.hasNext()) {
            return false;
         }

         Annotations annotations = (Annotations)iterator.next();
         // An empty delegate list returns false at once; otherwise the loop ends at the first
         // delegate reporting the name.
         found = annotations.hasAnnotation(fqName);
      } while(!found);

      return true;
   }
}
