/*
 * Wraps a single EventCallbacks reference in a mutable public field.
 */
package unnamed;

public final class ModuleHolder {
    public EventCallbacks module;

    public ModuleHolder(EventCallbacks eventCallbacks) {
        this.module = eventCallbacks;
    }
}
