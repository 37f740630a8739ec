/*
 * Holds one listener registration and releases that registration's target when dispose() is
 * called.
 */
package unnamed;

public class ListenerHandle {
    public final ListenerRegistration<?> listener;

    public ListenerHandle(final ListenerRegistration<?> listener) {
        this.listener = listener;
    }

    public void dispose() {
        listener.target.release();
    }
}
