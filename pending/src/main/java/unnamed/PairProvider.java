/*
 * Builds a new SessionLocationPair on every get by asking each of the two wrapped providers for
 * its current value, with the session asked first.
 */
package unnamed;

public final class PairProvider implements Provider {
    public final Provider<UserSession> first;
    public final Provider<LocationTracker> second;

    public PairProvider(Provider<UserSession> first,
            Provider<LocationTracker> second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Object get() {
        return new SessionLocationPair(first.get(),
                second.get());
    }
}
