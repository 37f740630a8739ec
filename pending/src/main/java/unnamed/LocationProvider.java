/*
 * Supplies the device's last known location from the fused location client and pushes each result
 * to registered listeners. getLocation first asks whether location is available and only then
 * fetches the last location, waiting on each play-services Task through TaskAwaiter. Results found
 * by getLocation, and results passed through filterLocation that are accurate enough, go to
 * notifyListeners, which calls every listener under the object's lock.
 */
package unnamed;

import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class LocationProvider extends ListenerSet<LocationListener> implements LocationSource {
    public static final TraceLogger locationLogger = new TraceLogger(LocationProvider.class.getName());
    public static final FailureLogger listenerLogger = new FailureLogger(LocationProvider.class.getName());

    /**
     * Turns an asynchronous Task into a bounded blocking wait: the latch is counted down by the
     * completion callback added in the constructor.
     */
    public final class TaskAwaiter<T> implements OnCompleteListener<T> {
        public CountDownLatch latch;
        public Task<T> task;

        public TaskAwaiter(Task<T> task) {
            this.task = task;
            this.latch = new CountDownLatch(1);
            task.addOnCompleteListener(this);
        }

        @Override
        public final void onComplete(Task<T> task) {
            this.latch.countDown();
        }

        /**
         * Waits at most 1000 ms, and not at all if the task has already finished; a task that is
         * still running, failed or was cancelled yields null, so callers treat null as "no
         * answer".
         */
        public final T awaitResult() {
            if (!this.task.isComplete()) {
                try {
                    this.latch.await(1000L, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    TraceLogger logger = LocationProvider.locationLogger;
                }
            }
            if (this.task.isComplete() && this.task.isSuccessful()) {
                return this.task.getResult();
            }
            return null;
        }
    }

    /**
     * Two tasks are awaited one after the other, so a call can block for about two seconds in
     * total when neither completes.
     */
    @Override
    public final LocationResult getLocation() {
        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(AppContext.getInstance().environment.context);
        LocationResult locationResult = null;
        if (fusedLocationProviderClient != null) {
            LocationAvailability locationAvailability = (LocationAvailability) new TaskAwaiter(fusedLocationProviderClient.getLocationAvailability()).awaitResult();
            // The last location is only requested when availability reports true; if the
            // availability task times out or fails, the result is null and no location is
            // returned.
            if (locationAvailability != null && locationAvailability.isLocationAvailable()) {
                Location location = (Location) new TaskAwaiter(fusedLocationProviderClient.getLastLocation()).awaitResult();
                if (location != null) {
                    locationResult = new LocationResult(location);
                }
            }
        }
        if (locationResult != null) {
            notifyListeners(locationResult);
        }
        return locationResult;
    }

    @Override
    public final void register(LocationListener locationListener) {
        add(locationListener);
    }

    /**
     * Synchronized so a notification round cannot interleave with another one on this object.
     */
    public final void notifyListeners(LocationResult locationResult) {
        synchronized (this) {
            Iterator it = iterator();
            while (((ListenerIterator) it).hasNext()) {
                ListenerIterator listeners = (ListenerIterator) it;
                // read the pending element, then move the iterator forward
                Object next = listeners.nextItem;
                listeners.advance();
                LocationListener locationListener = (LocationListener) next;
                try {
                    // Each listener runs inside its own try block, so one throwing listener is
                    // logged and the rest still receive the result.
                    locationListener.onLocationResult(locationResult);
                } catch (Exception e) {
                    listenerLogger.delegate.error("Listener failed {}", new Object[]{locationListener, e});
                }
            }
        }
    }

    @Override
    public final LocationResult filterLocation(LocationResult locationResult) {
        if (locationResult != null) {
            // Accepts only accuracy strictly below 450: a result with accuracy 120 is passed on
            // and returned, while 450 or 600 returns null and notifies no one.
            if (locationResult.accuracy < 450.0f) {
                notifyListeners(locationResult);
            } else {
                locationResult = null;
            }
        }
        return locationResult;
    }
}
