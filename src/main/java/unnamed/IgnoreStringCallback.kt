/*
 * A reusable callback that takes a String and does nothing with it.
 */
package unnamed

val IgnoreStringCallback = { _: String -> }
