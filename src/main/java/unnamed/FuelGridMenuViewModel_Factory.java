/*
 * Wires FuelGridMenuViewModel to nine providers held from construction. Each get() asks every
 * provider once and passes the results straight to the view model's constructor, so whether two
 * view models share a service depends only on how each provider is scoped in the graph.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Builds a new FuelGridMenuViewModel from the current values of its providers on every get(); nothing is cached here.
 */
public final class FuelGridMenuViewModel_Factory implements Provider<FuelGridMenuViewModel> {
    public final Provider<NavMenuTileFactory> menuUtilProvider;
    public final Provider<PlaidAccountController> plaidAccountControllerProvider;
    public final Provider<FuelBalanceService> fuelBalanceServiceProvider;
    public final Provider<FuelService> fuelServiceProvider;
    public final Provider<FuelAccountService> fuelAccountServiceProvider;
    public final Provider<FuelAccountApiClient> fuelAccountApiClientProvider;
    public final Provider<GridMenuService> gridMenuServiceProvider;
    public final Provider<UserSession> sessionProvider;
    public final Provider<FuelRewardPageSource> fuelRewardPageSourceProvider;

    /**
     * Providers are stored unread; none is called until get(), so constructing this factory
     * creates none of the nine dependencies.
     */
    public FuelGridMenuViewModel_Factory(Provider<NavMenuTileFactory> menuUtilProvider, Provider<PlaidAccountController> plaidAccountControllerProvider, Provider<FuelBalanceService> fuelBalanceServiceProvider, Provider<FuelService> fuelServiceProvider, Provider<FuelAccountService> fuelAccountServiceProvider, Provider<FuelAccountApiClient> fuelAccountApiClientProvider, Provider<GridMenuService> gridMenuServiceProvider, Provider<UserSession> sessionProvider, Provider<FuelRewardPageSource> fuelRewardPageSourceProvider) {
        this.menuUtilProvider = menuUtilProvider;
        this.plaidAccountControllerProvider = plaidAccountControllerProvider;
        this.fuelBalanceServiceProvider = fuelBalanceServiceProvider;
        this.fuelServiceProvider = fuelServiceProvider;
        this.fuelAccountServiceProvider = fuelAccountServiceProvider;
        this.fuelAccountApiClientProvider = fuelAccountApiClientProvider;
        this.gridMenuServiceProvider = gridMenuServiceProvider;
        this.sessionProvider = sessionProvider;
        this.fuelRewardPageSourceProvider = fuelRewardPageSourceProvider;
    }

    @Override
    public FuelGridMenuViewModel get() {
        // The view model's parameter order differs from this factory's: the API client comes
        // second and the balance service sixth, so match arguments by type and name, not position,
        // when editing either list.
        return new FuelGridMenuViewModel(menuUtilProvider.get(), fuelAccountApiClientProvider.get(), fuelServiceProvider.get(), plaidAccountControllerProvider.get(), fuelAccountServiceProvider.get(), fuelBalanceServiceProvider.get(), gridMenuServiceProvider.get(), sessionProvider.get(), fuelRewardPageSourceProvider.get());
    }
}
