/*
 * Runs after a task that LocationTaskBase created. On success it sets the shared permission flag
 * to the owner's resultOnSuccess and returns an empty successful task. On failure it clears the
 * flag and returns the owner's unwrapped failure.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

public final class PermissionContinuation implements Continuation
{
    public final LocationPermissionTask.LocationTaskBase owner;

    public PermissionContinuation(final LocationPermissionTask.LocationTaskBase owner) {
        this.owner = owner;
    }

    @Override
    public final Object then(final Task task) {
        try {
            // For a failed task, getResult throws RuntimeExecutionException, which sends control
            // into the catch below.
            task.getResult();
            LocationPermissionTask.permissionGranted = this.owner.resultOnSuccess;
            return LocationPermissionTask.emptyTask();
        }
        catch (RuntimeExecutionException ex) {
            LocationPermissionTask.permissionGranted = false;
            return this.owner.handleError(ex);
        }
    }
}
