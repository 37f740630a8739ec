/*
 * Holds three mutable boolean flags, each starting false.
 */
package unnamed;

public class FlagState implements StateFlags {
    public boolean pressed = false;
    public boolean focused = false;
    public boolean dirty = false;

}
