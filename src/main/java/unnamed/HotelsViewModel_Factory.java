package unnamed;

import javax.inject.Provider;

/**
 * Builds a new HotelsViewModel from the current values of its providers on every get(); nothing is cached here.
 */
public final class HotelsViewModel_Factory implements Provider<HotelsViewModel> {
    public final Provider<UserSession> sessionProvider;
    public final Provider<LocationTracker> locationTrackerProvider;

    public HotelsViewModel_Factory(Provider<UserSession> sessionProvider, Provider<LocationTracker> locationTrackerProvider) {
        this.sessionProvider = sessionProvider;
        this.locationTrackerProvider = locationTrackerProvider;
    }

    @Override
    public HotelsViewModel get() {
        return new HotelsViewModel(sessionProvider.get(), locationTrackerProvider.get());
    }
}
