package unnamed;

import android.content.SharedPreferences;

import javax.inject.Provider;

/**
 * Builds a new EnvironmentViewModel from the current values of its providers on every get(); nothing is cached here.
 */
public final class EnvironmentViewModel_Factory implements Provider<EnvironmentViewModel> {
    public final Provider<SharedPreferences> preferencesProvider;
    public final Provider<ApiUrls> urlsProvider;

    public EnvironmentViewModel_Factory(Provider<SharedPreferences> preferencesProvider, Provider<ApiUrls> urlsProvider) {
        this.preferencesProvider = preferencesProvider;
        this.urlsProvider = urlsProvider;
    }

    @Override
    public EnvironmentViewModel get() {
        return new EnvironmentViewModel(preferencesProvider.get(), urlsProvider.get());
    }
}
