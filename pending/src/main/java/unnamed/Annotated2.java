package unnamed;

/**
 * Implemented by anything that exposes its Annotations.
 */
public interface Annotated2 {
  Annotations getAnnotations();
}
