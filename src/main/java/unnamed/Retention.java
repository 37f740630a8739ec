/*
 * Three retention levels whose ordinals run RUNTIME, BINARY, SOURCE.
 */
package unnamed;

public enum Retention {
    RUNTIME,
    BINARY,
    SOURCE;
}
