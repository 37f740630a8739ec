/*
 * Picks which organization places to geofence around a location and builds geofences for the
 * platform geofencing API. The constructor goes through every place in the store. Places that have
 * only a polygon get an enclosing circle, worked out on a local metre grid and then mapped back to
 * latitude and longitude. Every place with a circle is ranked by how far the location is from that
 * circle's edge, and the nearest ones are kept in placesByUuid. Derived circles are written back
 * onto the place objects, so a later pass over the same objects skips the polygon step.
 */
package unnamed;

import com.gimbal.internal.protocol.UserLocationGeofenceMode;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.qsl.faar.protocol.GeoCircle;
import com.qsl.faar.protocol.GeoFenceCircle;
import com.qsl.faar.protocol.GeoFencePolygon;
import com.qsl.faar.protocol.Location;
import com.qsl.faar.protocol.OrganizationPlace;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeSet;

public class GeofenceBuilder {
    public List<String> ids;
    
    public Geometry geometry;
    
    public LocationResult center;
    
    public PlaceSource source;
    
    public UserLocationGeofenceMode mode;
    
    /**
     * Nearest places keyed by uuid, capped by the count worked out in the constructor; a duplicate
     * uuid replaces the earlier entry but still uses up one of the count.
     */
    public Map<String, OrganizationPlace> placesByUuid;
    
    public GeofencingRequest request;
    
    public boolean includeExit;
    
    static {
        Logger.getLogger(GeofenceBuilder.class.getName());
    }
    
    public GeofenceBuilder(final PlaceSource source, final LocationResult center, final UserLocationGeofenceMode mode, final boolean includeExit) {
        final TreeSet<PlaceDistance> set = new TreeSet<PlaceDistance>();
        this.source = source;
        this.center = center;
        final AppContext instance = AppContext.getInstance();
        // The number of places kept is 98 minus the configured maximum, so a maximum of 18 keeps
        // up to 80.
        int n = 98 - instance.config.getMaxPlaces();
        for (final OrganizationPlace organizationPlace : (ArrayList<OrganizationPlace>) (ArrayList) ((PlaceStore) ServiceLocator.getInstance().store).getPlaces()) {
            // Only places with a polygon and no circle get a derived circle; a place that has both
            // keeps its existing circle.
            if (organizationPlace.getGeoFenceCircle() == null && organizationPlace.getGeoFencePolygon() != null) {
                if (this.geometry == null) {
                    this.geometry = new Geometry();
                }
                final Geometry geometry = this.geometry;
                final GeoFencePolygon polygon = organizationPlace.getGeoFencePolygon();
                Objects.requireNonNull(geometry);
                // Vertices as cumulative offsets in metres from the first vertex
                final List<Location> locations = polygon.getLocations();
                final Geometry.Point[] points = new Geometry.Point[locations.size()];
                int index = 0;
                Location previous = null;
                for (final Location current : locations) {
                    if (index == 0) {
                        points[index] = new Geometry.Point(0.0, 0.0);
                    }
                    else {
                        // Each point is the previous point plus the step between the two vertices.
                        // For example, steps (10,0) then (0,5) give the points (0,0), (10,0) and
                        // (10,5).
                        final Geometry.Point last = points[index - 1];
                        final Geometry.Point step = Geometry.offset(previous, current);
                        points[index] = new Geometry.Point(last.x + step.x, last.y + step.y);
                    }
                    index++;
                    previous = current;
                }
                final List<Geometry.Point> pointList = Arrays.asList(points);
                final ArrayList<Geometry.Point> shuffled = new ArrayList<Geometry.Point>(pointList);
                // Shuffling and then pushing each point to the front passes the vertices to
                // minimumEnclosingCircle in random order, with an empty deque as its second
                // argument.
                Collections.shuffle(shuffled);
                final ArrayDeque<Geometry.Point> remaining = new ArrayDeque<Geometry.Point>();
                for (final Geometry.Point point : shuffled) {
                    remaining.addFirst(point);
                }
                final Geometry.Circle enclosing = geometry.minimumEnclosingCircle(remaining, new ArrayDeque<Geometry.Point>());
                GeoFenceCircle circle;
                // When no enclosing circle comes back, the place is given a null circle, which
                // later keeps it out of the ranking.
                if (enclosing == null) {
                    polygon.getId();
                    circle = null;
                }
                else {
                    final Location origin = polygon.getLocationAtIndex(0);
                    final double originLatitude = Math.toRadians(origin.getLatitude());
                    final double originLongitude = Math.toRadians(origin.getLongitude());
                    // Metres to radians on a sphere of the WGS84 equatorial radius
                    final double latitudeOffset = enclosing.y / 6.378137E06;
                    double longitudeOffset = enclosing.x / 6.378137E06;
                    // Metres of longitude shrink with the cosine of latitude, taken halfway
                    // between the origin and the circle centre; at 60° the cosine is 0.5, so an
                    // eastward offset becomes twice the radians it would be at the equator.
                    final double cos = Math.cos(latitudeOffset / 2.0 + originLatitude);
                    // When the cosine is exactly zero the division is skipped and the offset stays
                    // unscaled.
                    if (cos != 0.0) {
                        longitudeOffset /= cos;
                    }
                    final Location circleCenter = new Location();
                    circleCenter.setLatitude(Math.toDegrees(originLatitude + latitudeOffset));
                    circleCenter.setLongitude(Math.toDegrees(originLongitude + longitudeOffset));
                    circle = new GeoFenceCircle();
                    circle.setLocation(circleCenter);
                    // The radius grows by 0.2% and is rounded up, so 100.0 m becomes ceil(100.2) =
                    // 101.
                    circle.setRadius(Double.valueOf(Math.ceil(enclosing.radius * 1.002)).intValue());
                    circle.setUuid(polygon.getUuid());
                }
                // Once the circle is stored on the place, the polygon test above is false for that
                // place on any later pass.
                organizationPlace.setGeoFenceCircle(circle);
            }
            if (this.geometry == null) {
                this.geometry = new Geometry();
            }
            final GeoCircle geoFenceCircle = organizationPlace.getGeoFenceCircle();
            Integer i;
            if (geoFenceCircle == null) {
                i = null;
            }
            else {
                final Location location = new Location();
                location.setLatitude(center.latitude);
                location.setLongitude(center.longitude);
                final Geometry.Point offset = Geometry.offset(location, geoFenceCircle.getLocation());
                // This is the distance from the location to the circle's edge in whole metres. A
                // centre 500 m away with radius 200 gives 300, and a location inside the circle at
                // 50 m gives |50 - 200| = 150.
                i = Math.abs(Double.valueOf(Math.sqrt(Math.pow(0.0 - offset.x, 2.0) + Math.pow(0.0 - offset.y, 2.0))).intValue() - geoFenceCircle.getRadius());
            }
            if (i != null) {
                set.add(new PlaceDistance(organizationPlace, i));
            }
        }
        // Keep only the places nearest to the current location
        final HashMap<String, OrganizationPlace> placesByUuid = new HashMap<String, OrganizationPlace>();
        // The set yields the nearest place first. n is tested before each put, so with n = 3 and
        // enough places exactly three are stored.
        for (final PlaceDistance placeDistance : set) {
            final int n2 = n - 1;
            if (n == 0) {
                break;
            }
            placesByUuid.put(placeDistance.place.getUuid(), placeDistance.place);
            n = n2;
        }
        this.placesByUuid = placesByUuid;
        this.mode = mode;
        this.includeExit = includeExit;
    }
    
    /**
     * Builds a circular Geofence whose radius is at least 50 m, so n = 20 gives 50. An expiration
     * of -1 means it never expires. When b is true the transitions are enter and exit (1 | 2);
     * otherwise only exit (2).
     */
    public static Geofence buildGeofence(final Location location, final int n, final String s, final boolean b) {
        final Geofence.Builder builder = new Geofence.Builder();
        location.getLatitude();
        location.getLongitude();
        builder.setCircularRegion(location.getLatitude(), location.getLongitude(), Math.max(n, 50));
        builder.setRequestId(s);
        builder.setExpirationDuration(-1L);
        int setTransitionTypes;
        if (b) {
            setTransitionTypes = (0x1 | 0x2);
        }
        else {
            setTransitionTypes = 2;
        }
        builder.setTransitionTypes(setTransitionTypes);
        return builder.build();
    }
    
    public final class PlaceDistance implements Comparable
    {
        public final OrganizationPlace place;
        public final int distance;
        
        public PlaceDistance(final OrganizationPlace place, final int distance) {
            this.place = place;
            this.distance = distance;
        }
        
        @Override
        public final int compareTo(final Object o) {
            final PlaceDistance other = (PlaceDistance)o;
            // Sorting ascends by distance, so the TreeSet yields the nearest place first.
            final int byDistance = this.distance - other.distance;
            if (byDistance != 0) {
                return byDistance;
            }
            // Equal distances are ordered by uuid so that both places are kept.
            return String.valueOf(this.place.getUuid()).compareTo(String.valueOf(other.place.getUuid()));
        }
    }
}
