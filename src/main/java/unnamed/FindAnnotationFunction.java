/*
 * One-argument function used by CompositeAnnotations.findAnnotation. Given one delegate, it
 * returns that delegate's findAnnotation result for the captured fqName, and mapNotNull drops the
 * null results, so only delegates that hold the annotation yield anything.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
public final class FindAnnotationFunction extends Lambda<AnnotationDescriptor>
      implements Function1<Annotations, AnnotationDescriptor> {
   public final FqName fqName;

   public FindAnnotationFunction(FqName fqName) {
      super(1);
      this.fqName = fqName;
   }

   public final AnnotationDescriptor invoke(Annotations annotations) {
      Intrinsics.checkNotNullParameter(annotations, "it");
      return annotations.findAnnotation(fqName);
   }
}
