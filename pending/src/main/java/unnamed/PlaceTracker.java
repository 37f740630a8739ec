/*
 * Estimates how many seconds separate the device from its nearest known place. Location updates
 * are stored through the observer callbacks. secondsToNearestPlace then derives a recency-weighted
 * travel speed from the speed estimator's history, scales and floors it, and divides each place's
 * distance by it. It adds extra seconds for places whose latest event is AT and subtracts the time
 * elapsed since the last update or timer reset. The result is the smallest such estimate, or
 * Integer.MAX_VALUE when there are no places.
 */
package unnamed;

import com.qsl.faar.protocol.BasePlaceEvent;
import com.qsl.faar.protocol.OrganizationPlace;
import com.qsl.faar.protocol.OrganizationPlaceEvent;
import com.qsl.faar.protocol.Place;
import com.qsl.faar.protocol.PlaceEventType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PlaceTracker implements LocationObserver {
    public static final TaggedLogger TAG;
    public final JobCallback clock;
    /**
     * Starts at coordinates 0,0 with time 0 and is replaced by each non-null update.
     */
    public LocationResult lastLocation;
    /**
     * Holds either the last location's own time or the clock time of the last resetTimer call;
     * seconds elapsed since this value are deducted from every estimate.
     */
    public long lastUpdateTime;
    public final PlaceEventSource placeSource;
    public final DistanceCalculator speedCalculator;
    public final SpeedEstimator speedStats;
    public final PlaceProvider placeList;
    public final boolean verbose;
    public final ListenerOwner settings;


    static {
        be4.c(PlaceTracker.class.getName());
        TAG = new TaggedLogger("PLACE");
    }

    public PlaceTracker(JobCallback clock, DistanceCalculator speedCalculator, SpeedEstimator speedStats, PlaceEventSource placeSource, PlaceProvider placeList, PlaceConfig config, ListenerOwner settings) {
        this.clock = clock;
        this.speedCalculator = speedCalculator;
        this.speedStats = speedStats;
        this.placeSource = placeSource;
        this.placeList = placeList;
        this.verbose = config.verbose;
        this.settings = settings;
        this.lastLocation = new LocationResult(0.0d, 0.0d, 0.0f, "network", 0L);
    }

    @Override
    public final void onLocationUpdate(LocationResult location) {
        // A null update is ignored, keeping the previous location and time.
        if (location != null) {
            this.lastLocation = location;
            this.lastUpdateTime = location.time;
        }
    }

    @Override
    public final void resetTimer() {
        this.lastUpdateTime = this.clock.now();
    }

    public final int secondsToNearestPlace(SettingsProvider settingsProvider) {
        Map peMap = new HashMap();
        List<OrganizationPlaceEvent> events = new ArrayList(((ItemBinder) this.placeSource).eventStore.cache.getAll());
        Collections.sort(events, new PlaceEventComparator());
        // The events are sorted first, so later events overwrite earlier ones for the same place
        // id and the map holds the last event in comparator order.
        for (BasePlaceEvent pe : events) {
            peMap.put(pe.getPlaceId(), pe);
        }
        SpeedEstimator stats = this.speedStats;
        double a;
        synchronized (stats) {
            // The sums are reset under the estimator's lock, so each call recomputes them from the
            // pruned history alone.
            stats.weightedSpeedSum = 0.0d;
            stats.weightSum = 0.0d;
            LocationHistory d = stats.history;
            d.prune();
            Iterator<LocationResult> iter = d.locations.iterator();
            // When the history is empty after pruning, no intervals are summed and the fallback
            // speed is used.
            LocationResult next = iter.hasNext() ? iter.next() : null;
            // A history holding a single location also yields no interval.
            while (next != null && iter.hasNext()) {
                LocationResult cur = iter.next();
                long timeDelta = cur.time - next.time;
                if (timeDelta > 0) {
                    double dist = stats.distanceMeter.between(cur, next);
                    long ageMinutes = (stats.clock.now() - cur.time) / 1000 / 60;
                    // Dividing the distance by the millisecond gap and multiplying by 1000 gives
                    // speed per second.
                    double speed = dist / ((double) timeDelta) * 1000.0d;
                    // The weight fades with the age of the interval's later point: 0 minutes gives
                    // 31/30, 10 minutes gives 0.7, and 31 minutes or more gives 0.
                    double intervalWeight = Math.max(31.0d - ((double) ageMinutes), 0.0d) / 30.0d;
                    // Fast intervals keep their weight, slower ones under 5 minutes are halved,
                    // and slower ones over 15 minutes are quartered; for example, a slow 4-minute
                    // interval that is 10 minutes old weighs 0.35.
                    if (speed > SpeedEstimator.convertSpeed(20.0d)) {
                        intervalWeight *= 1.0d;
                    } else if (timeDelta < 300000) {
                        intervalWeight *= 0.5d;
                    } else if (timeDelta > 900000) {
                        intervalWeight *= 0.25d;
                    } else {
                        intervalWeight *= 1.0d;
                    }
                    stats.weightedSpeedSum += intervalWeight * speed;
                    stats.weightSum += intervalWeight;
                }
                next = cur;
            }
            // A near-zero weight sum means no usable interval, so the fixed fallback speed is
            // used.
            a = stats.weightSum < 1.0E-9d ? SpeedEstimator.convertSpeed(40.0d) : stats.weightedSpeedSum / stats.weightSum;
        }
        // The estimate is raised by half, then floored at the configured minimum speed, which
        // defaults to 20 before conversion.
        double calculatedSpeed = a * 1.5d;
        EventCallbacks rederScalePrefs = stats.preferences;
        rederScalePrefs.refresh();
        double minVehicleSpeed = (double) EventCallbacks.valueOrDefault(rederScalePrefs.properties.getAndroidAssumedMinSpeed(), 20);
        if (calculatedSpeed < SpeedEstimator.convertSpeed(minVehicleSpeed)) {
            calculatedSpeed = SpeedEstimator.convertSpeed(minVehicleSpeed);
        }
        float speed2 = (float) calculatedSpeed;
        int min = Integer.MAX_VALUE;
        int closestPlaceTime = Integer.MAX_VALUE;
        Place closestPlace = null;
        Place minPlace = null;
        float closestDistance = Float.MAX_VALUE;
        List<Place> places = new ArrayList();
        for (Place p : (ArrayList<Place>) (ArrayList) ((PlaceRepository) this.placeList).getPlaces()) {
            places.add(p);
        }
        int length = places.size();
        int i = 0;

        while (i < length) {
            Place place = (Place) places.get(i);
            BasePlaceEvent placeEvent = place instanceof OrganizationPlace ? (BasePlaceEvent) peMap.get(place.getId()) : null;
            float dist2 = this.speedCalculator.distanceTo(place, this.lastLocation);
            // This gives the seconds to the place at that speed: 3000 over 10 gives 300, and with
            // the last update 60 seconds ago the adjusted value below is 240.
            float timeAway = dist2 / speed2;
            // Only organization places can have an event, so other places never get the extra
            // seconds.
            if (placeEvent != null && PlaceEventType.AT.name().equals(placeEvent.getType())) {
                timeAway += (float) settingsProvider.getExtraSeconds();
            }
            float timeAway2 = timeAway - ((float) ((this.clock.now() - this.lastUpdateTime) / 1000));
            // min and closestPlaceTime follow the same comparison, so both end on the same place;
            // the int cast truncates toward zero.
            if (min > timeAway2) {
                min = (int) timeAway2;
                minPlace = place;
            }
            if (closestPlaceTime > timeAway2) {
                closestPlaceTime = (int) timeAway2;
                closestPlace = place;
                closestDistance = dist2;
            }

            i++;
        }
        if (this.verbose && this.settings.isLoggingEnabled()) {
            if (closestPlace != null) {
                TaggedLogger tag = TAG;
                tag.logger.error("Nearest place is: {}  it is {} meters away", closestPlace.getName(), Float.valueOf(closestDistance));
            }
        }
        if (minPlace != null) {
            minPlace.getName();
        }
        return min;
    }


}
