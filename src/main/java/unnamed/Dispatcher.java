/*
 * Keeps at most one queued lifecycle event. Each post first delivers the previous event
 * synchronously if it has not yet run, so events reach the registry in posting order even though
 * each one is queued at the front.
 */
package unnamed;

import android.os.Handler;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LifecycleOwner;

/**
 * Posts events to the front of the handler's queue, first running any still pending one.
 */
public class Dispatcher {

    public static class PendingTask implements Runnable {

        public final Lifecycle.Event callback;
        public final LifecycleRegistry target;
        public boolean done = false;

        public PendingTask(LifecycleRegistry action, Lifecycle.Event cb) {

            this.target = action;
            this.callback = cb;
        }

        @Override
        public void run() {

            // A task may run twice, once forced by post and once from the queue; the flag makes
            // the second run do nothing.
            if (!done)
                target.handleLifecycleEvent(callback);

            done = true;
        }
    }

    public PendingTask pending;
    public final LifecycleRegistry handler;
    public final Handler mainHandler;

    public Dispatcher(LifecycleOwner context) {

        handler = new LifecycleRegistry(context);
        // The no-argument Handler uses the looper of the constructing thread.
        mainHandler = new Handler();
    }

    public final void post(Lifecycle.Event callback) {

        if (pending != null)
            pending.run();

        pending = new PendingTask(handler, callback);
        mainHandler.postAtFrontOfQueue(pending);
    }

}
