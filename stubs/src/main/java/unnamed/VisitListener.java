/*
 * Stand-in for the beacon/geofence SDK's visit listener (com.gimbal.android.PlaceEventListener in
 * com.gimbal.android.v4:gimbal-sdk, not served here; the tree calls it unnamed.VisitListener): told when a visit
 * to a monitored place starts and ends.
 */
package unnamed;

import com.gimbal.android.Visit;

public abstract class VisitListener {
    public void onVisitStart(Visit visit) {
    }

    public void onVisitEnd(Visit visit) {
    }

    public void onVisitUpdate(Visit visit, int delaySeconds) {
    }
}
