/*
 * Empty class; LocationTracker queries it for an enclosing method name.
 */
package unnamed;

public final class MethodNameProbe {
}
