package unnamed;

import com.galnevio.App;

import javax.inject.Provider;

/**
 * Builds a new GimbalManager from the current values of its providers on every get(); nothing is cached here.
 */
public final class GimbalManager_Factory implements Provider<GimbalManager> {
    public final Provider<App> appProvider;
    public final Provider<SettingsStore> settingsStoreProvider;

    public GimbalManager_Factory(Provider<App> appProvider, Provider<SettingsStore> settingsStoreProvider) {
        this.appProvider = appProvider;
        this.settingsStoreProvider = settingsStoreProvider;
    }

    @Override
    public GimbalManager get() {
        return new GimbalManager(appProvider.get(), settingsStoreProvider.get());
    }
}
