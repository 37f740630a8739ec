/*
 * Stateless one-argument function, shared through INSTANCE, that turns one Annotations delegate
 * into a lazy sequence over its annotations. CompositeAnnotations.iterator flatMaps its delegates
 * through it to chain their annotations.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
public final class ToAnnotationsFunction extends Lambda<Object> implements Function1<Annotations, Object> {
   public static final ToAnnotationsFunction INSTANCE = new ToAnnotationsFunction();

   public ToAnnotationsFunction() {
      super(1);
   }

   public final Object invoke(Annotations annotations) {
      Intrinsics.checkNotNullParameter(annotations, "it");
      return CollectionsKt.asSequence(annotations);
   }
}
