package unnamed;

import com.gimbal.proximity.core.sighting.Sighting;

/**
 * Filters Sighting events by looking them up in a cache.
 */
public final class SightingFilter {

    public SightingStore<Sighting> sightingCache = new SightingCache<Sighting>(Sighting.class);

    public SightingFilter() {
    }

    /**
     * Checks if a sighting event has a matching entry in the cache.
     *
     * @param sighting sighting event to filter
     * @return TRUE if an entry for the sighting's payload is cached, FALSE otherwise
     */
    public final Boolean isAllowed(Sighting sighting) {
        Sighting cachedSighting = sightingCache.get(PayloadParser.parse(sighting.getPayload()), Sighting.class);
        return cachedSighting != null;
    }
}
