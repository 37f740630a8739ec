/*
 * Start and stop callbacks; implementers decide what each one does.
 */
package unnamed;

public interface Lifecycle {
    void onStart();

    void onStop();
}
