/*
 * Stand-in for the beacon/geofence SDK's place-event registry (com.gimbal.android.v4:gimbal-sdk, not served here;
 * App.kt holds the inlined body of PlaceManager.addListener under the name unnamed.GimbalEventRegistry): each app
 * visit listener is wrapped so the visits unnamed.PlaceManager reports reach it on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.gimbal.android.Visit;

import java.util.HashMap;
import java.util.Map;

public final class GimbalEventRegistry {
    private static GimbalEventRegistry instance;

    public final Handler callbackHandler = new Handler(Looper.getMainLooper());
    public final Map<VisitListener, ListenerWrapper> listenerWrappers = new HashMap<>();
    public final PlaceManager eventManager = PlaceManager.getInstance();

    public static synchronized GimbalEventRegistry getInstance() {
        if (instance == null) {
            instance = new GimbalEventRegistry();
        }
        return instance;
    }

    /** Passes the place monitor's visits to one app listener through the handler. */
    public final class ListenerWrapper {
        public final VisitListener listener;
        public final Handler handler;

        public ListenerWrapper(VisitListener listener, Handler handler) {
            this.listener = listener;
            this.handler = handler;
        }

        void visitStarted(final Visit visit) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onVisitStart(visit);
                }
            });
        }

        void visitEnded(final Visit visit) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onVisitEnd(visit);
                }
            });
        }
    }
}
