/*
 * Three team values; ordinals follow declaration order, so ALL is 0.
 */
package unnamed

enum class Team {
    ALL,
    SALES,
    DEV,
}
