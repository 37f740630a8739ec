/*
 * Tracks in one static flag whether location work last ran with fine-location permission.
 * LocationTaskBase runs a subclass's task: execute checks the runtime permission, builds the task
 * through createTask and chains a PermissionContinuation. That continuation sets the flag from the
 * outcome. Tasks can start directly through call, or after another task through then.
 */
package unnamed;

import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;

public abstract class LocationPermissionTask
{
    public static final Logger LOGGER;
    /**
     * Shared by all instances. A failed permission check or any exception from execute clears it,
     * and PermissionContinuation sets it when a task finishes.
     */
    public static boolean permissionGranted;

    public synchronized boolean isPermissionGranted()
    {
        final boolean granted = AppContext.getInstance()
            .permissions
            .isGranted( "android.permission.ACCESS_FINE_LOCATION");
        // A granted permission never sets the flag to true. The result is true only if the
        // permission is held now and the last finished task left the flag true.
        if (!granted)
        {
            LocationPermissionTask.permissionGranted = false;
        }
        return LocationPermissionTask.permissionGranted;
    }

    public static GeofencingClient getGeofencingClient()
    {
        return LocationServices.getGeofencingClient(AppContext.getInstance().appComponent.context);
    }

    public static <T> Task<T> emptyTask()
    {
        return Tasks.forResult(null);
    }

    static
    {
        LOGGER = new Logger(LocationPermissionTask.class.getName());
    }

    public abstract class LocationTaskBase<I, O> implements Continuation<I, Task<O>>, Callable<Task<O>>
    {
        /**
         * Value written to the shared flag when the created task succeeds; the no-argument
         * constructor uses true.
         */
        public final boolean resultOnSuccess;

        public LocationTaskBase(final boolean resultOnSuccess) {
            this.resultOnSuccess = resultOnSuccess;
        }

        public abstract Task<O> createTask();

        public LocationTaskBase() {
            this.resultOnSuccess = true;
        }

        /**
         * Checks permission first, so createTask never runs without it; the caller then gets a
         * failed task rather than an exception.
         */
        public final Task<O> execute() {
            if (!AppContext.getInstance().permissions.isGranted("android.permission.ACCESS_FINE_LOCATION")) {
                LocationPermissionTask.permissionGranted = false;
                return (Task<O>)Tasks.forException((Exception)new IllegalStateException("Location permission not granted"));
            }
            try {
                // Any exception thrown while building or chaining the task becomes a failed task
                // instead of propagating, and also clears the flag.
                return this.createTask().continueWithTask((Continuation)new PermissionContinuation(this));
            }
            catch (SecurityException ex) {
                LocationPermissionTask.permissionGranted = false;
                return (Task<O>)Tasks.forException((Exception)ex);
            }
            catch (Exception ex2) {
                LocationPermissionTask.permissionGranted = false;
                return (Task<O>)Tasks.forException((Exception)ex2);
            }
        }

        @Override
        public Task<O> call() {
            return this.execute();
        }

        @Override
        public Task<O> then(final Task<I> task) {
            // getResult throws if the preceding task failed, so a failed chain stops here and this
            // task's work never starts.
            task.getResult();
            return this.execute();
        }

        public Task<O> handleError(final RuntimeExecutionException ex) {
            // Unwraps the execution exception so callers see the task's own failure. A cause that
            // is not an Exception, such as an Error, keeps the wrapper.
            final Throwable cause = ex.getCause();
            return (Task<O>)Tasks.forException((cause instanceof Exception) ? ((Exception)cause) : ex);
        }
    }
}
