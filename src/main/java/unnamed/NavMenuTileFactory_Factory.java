/*
 * Builds a new NavMenuTileFactory on every get() from five providers: user session, context, API
 * URLs, location tracker and shared preferences, asking each again per call.
 */
package unnamed;

import javax.inject.Provider;

import android.content.Context;
import android.content.SharedPreferences;

public final class NavMenuTileFactory_Factory implements Provider {
  public final Provider<UserSession> dataProvider;
  public final Provider<Context> contextProvider;
  public final Provider<ApiUrls> helperProvider;
  public final Provider<LocationTracker> settingsProvider;
  public final Provider<SharedPreferences> preferencesProvider;

  public NavMenuTileFactory_Factory(Provider<UserSession> data, Provider<Context> context, Provider<ApiUrls> helper, Provider<LocationTracker> settings, Provider<SharedPreferences> preferences) {
    this.dataProvider = data;
    this.contextProvider = context;
    this.helperProvider = helper;
    this.settingsProvider = settings;
    this.preferencesProvider = preferences;
  }

  @Override
  public Object get() {
    // Arguments follow the constructor's order; the field names (data, helper, settings) don't
    // match the types they hold, so go by type when editing.
    return new NavMenuTileFactory(
        this.dataProvider.get(),
        this.contextProvider.get(),
        this.helperProvider.get(),
        this.settingsProvider.get(),
        this.preferencesProvider.get()
    );
  }
}
