/*
 * Builds a new LocationTracker on every get() from the user session, context and shared
 * preferences providers, asking each provider again, so nothing is cached here.
 */
package unnamed;

import javax.inject.Provider;

import android.content.Context;
import android.content.SharedPreferences;

public final class LocationTracker_Factory implements Provider {
    public final Provider<UserSession> configProvider;
    public final Provider<Context> contextProvider;
    public final Provider<SharedPreferences> preferencesProvider;

    public LocationTracker_Factory(Provider<UserSession> configProvider, Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider) {
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        // Each provider is read once per get(), in the order the LocationTracker constructor takes
        // them.
        UserSession config = configProvider.get();
        Context context = contextProvider.get();
        SharedPreferences preferences = preferencesProvider.get();
        return new LocationTracker(config, context, preferences);

    }
}
