/*
 * Supplies GridMenuViewModel instances. Get() reads the grid menu service, the preferences and the
 * session from their providers and passes them to the constructor.
 */
package unnamed;

import android.content.SharedPreferences;

import javax.inject.Provider;

/**
 * Builds a new GridMenuViewModel from the current values of its providers on every get(); nothing is cached here.
 */
public final class GridMenuViewModel_Factory implements Provider<GridMenuViewModel> {
    public final Provider<GridMenuService> gridMenuServiceProvider;
    public final Provider<SharedPreferences> preferencesProvider;
    public final Provider<UserSession> sessionProvider;

    public GridMenuViewModel_Factory(Provider<GridMenuService> gridMenuServiceProvider, Provider<SharedPreferences> preferencesProvider, Provider<UserSession> sessionProvider) {
        this.gridMenuServiceProvider = gridMenuServiceProvider;
        this.preferencesProvider = preferencesProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public GridMenuViewModel get() {
        // The view model gets whatever instances the providers return on this call, so any sharing
        // is decided by how those providers are scoped.
        return new GridMenuViewModel(gridMenuServiceProvider.get(), preferencesProvider.get(), sessionProvider.get());
    }
}
