/*
 * Supplies MerchantListViewModel2 instances to the injection graph. The constructor only stores
 * eight providers. Each get() asks every provider once, in the constructor's parameter order, and
 * passes the results straight on. Whether two view models share a session, service or preferences
 * object depends on how each provider is scoped, not on this class.
 */
package unnamed;

import android.content.SharedPreferences;

import javax.inject.Provider;

/**
 * Builds a new MerchantListViewModel2 from the current values of its providers on every get(); nothing is cached here.
 */
public final class MerchantListViewModel2_Factory implements Provider<MerchantListViewModel2> {
    /**
     * There is one field per constructor dependency, kept in the same order as the view model's
     * constructor parameters in get().
     */
    public final Provider<UserSession> sessionProvider;
    public final Provider<ApiUrls> urlsProvider;
    public final Provider<BadgesService> badgesServiceProvider;
    public final Provider<GridMenuService> gridMenuServiceProvider;
    public final Provider<MerchantRedemptionService> merchantRedemptionServiceProvider;
    public final Provider<LocationTracker> locationTrackerProvider;
    public final Provider<SharedPreferences> preferencesProvider;
    public final Provider<NavMenuTileFactory> menuUtilProvider;

    public MerchantListViewModel2_Factory(Provider<UserSession> sessionProvider, Provider<ApiUrls> urlsProvider, Provider<BadgesService> badgesServiceProvider, Provider<GridMenuService> gridMenuServiceProvider, Provider<MerchantRedemptionService> merchantRedemptionServiceProvider, Provider<LocationTracker> locationTrackerProvider, Provider<SharedPreferences> preferencesProvider, Provider<NavMenuTileFactory> menuUtilProvider) {
        this.sessionProvider = sessionProvider;
        this.urlsProvider = urlsProvider;
        this.badgesServiceProvider = badgesServiceProvider;
        this.gridMenuServiceProvider = gridMenuServiceProvider;
        this.merchantRedemptionServiceProvider = merchantRedemptionServiceProvider;
        this.locationTrackerProvider = locationTrackerProvider;
        this.preferencesProvider = preferencesProvider;
        this.menuUtilProvider = menuUtilProvider;
    }

    @Override
    public MerchantListViewModel2 get() {
        // Providers are called only here, not when the factory is built, so a provider that throws
        // does so when a view model is requested.
        return new MerchantListViewModel2(sessionProvider.get(), urlsProvider.get(), badgesServiceProvider.get(), gridMenuServiceProvider.get(), merchantRedemptionServiceProvider.get(), locationTrackerProvider.get(), preferencesProvider.get(), menuUtilProvider.get());
    }
}
