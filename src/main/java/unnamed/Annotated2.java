/*
 * Gives access to the Kotlin reflection annotations attached to an implementing element.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;

public interface Annotated2 {
  Annotations getAnnotations();
}
