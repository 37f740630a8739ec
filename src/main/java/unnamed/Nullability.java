/*
 * Lists three nullability states for callers to choose between.
 */
package unnamed;

public enum Nullability {
    NULLABLE,
    NOT_NULL,
    FORCE_FLEXIBILITY
}
