/*
 * Puts an Android GestureDetector behind the GestureDetectorImpl type; the public constructor
 * builds only BaseGestureDetectorImpl, which creates the platform detector with the given listener
 * and a null Handler.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;

public final class GestureDetectorCompat {
    public final GestureDetectorImpl impl;

    public GestureDetectorCompat(Context context, GestureDetector.OnGestureListener onGestureListener) {
        // With a null Handler, GestureDetector takes the Looper of the constructing thread, so
        // that thread must have one.
        this.impl = new BaseGestureDetectorImpl(context, onGestureListener, null);
    }

    public static class BaseGestureDetectorImpl implements GestureDetectorImpl {
        public final GestureDetector detector;

        public BaseGestureDetectorImpl(Context context, GestureDetector.OnGestureListener onGestureListener, Handler handler) {
            this.detector = new GestureDetector(context, onGestureListener, handler);
        }
    }

    public interface GestureDetectorImpl {
    }
}
