/*
 * Groups tasks under an active flag. cancelAll cancels each listed task over a snapshot that
 * concurrent additions or removals do not disturb.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class TaskGroup {
    public CopyOnWriteArrayList<Task> tasks = new CopyOnWriteArrayList<>();
    public boolean active;

    public TaskGroup(boolean active) {
        this.active = active;
    }

    public abstract void run();

    public final void cancelAll() {
        for (Task t : tasks) {
            t.cancel();
        }
    }
}
