/*
 * Starts the resolution of a resolvable API exception from the main activity, using request code
 * 1200 so that the activity can match the result it gets back.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.galnevio.features.main.presentation.MainActivity;
import com.google.android.gms.common.api.ResolvableApiException;

public final class ResolutionStarter implements LocationTracker.ResolutionListener {
    public final MainActivity activity;

    public ResolutionStarter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResolutionRequired(ResolvableApiException e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // Any exception while starting the resolution is swallowed, which leaves the request
        // unresolved with no error reported.
        try {
            e.startResolutionForResult(this.activity, 1200);
        } catch (Exception unused) {
        }
    }
}
