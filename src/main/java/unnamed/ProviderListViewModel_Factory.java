/*
 * Hands ProviderListViewModel its five dependencies in constructor order: session, URLs, provider
 * search service, grid menu service and location tracker. Each get() queries every provider once,
 * so a second view model shares a service only where the provider returns one instance.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Builds a new ProviderListViewModel from the current values of its providers on every get(); nothing is cached here.
 */
public final class ProviderListViewModel_Factory implements Provider<ProviderListViewModel> {
    public final Provider<UserSession> sessionProvider;
    public final Provider<ApiUrls> urlsProvider;
    public final Provider<HealthProviderService> healthProviderServiceProvider;
    /**
     * Becomes the view model's gridMenuController.
     */
    public final Provider<GridMenuService> gridMenuServiceProvider;
    /**
     * Becomes the view model's connectivity and is passed on to every ProviderListDataSource the
     * view model creates.
     */
    public final Provider<LocationTracker> locationTrackerProvider;

    public ProviderListViewModel_Factory(Provider<UserSession> sessionProvider, Provider<ApiUrls> urlsProvider, Provider<HealthProviderService> healthProviderServiceProvider, Provider<GridMenuService> gridMenuServiceProvider, Provider<LocationTracker> locationTrackerProvider) {
        this.sessionProvider = sessionProvider;
        this.urlsProvider = urlsProvider;
        this.healthProviderServiceProvider = healthProviderServiceProvider;
        this.gridMenuServiceProvider = gridMenuServiceProvider;
        this.locationTrackerProvider = locationTrackerProvider;
    }

    @Override
    public ProviderListViewModel get() {
        return new ProviderListViewModel(sessionProvider.get(), urlsProvider.get(), healthProviderServiceProvider.get(), gridMenuServiceProvider.get(), locationTrackerProvider.get());
    }
}
