/*
 * Names three filter modes: ALL, ONLY_NON_SYNTHESIZED and NONE.
 */
package unnamed;

public enum SyntheticFilter {
    ALL,
    ONLY_NON_SYNTHESIZED,
    NONE
}
