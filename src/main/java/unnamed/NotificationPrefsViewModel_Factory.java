/*
 * Supplies NotificationPrefsViewModel instances. Each get() reads the settings-service, menu-tile
 * and preferences providers once each, in that order, and passes the results to the constructor.
 */
package unnamed;

import android.content.SharedPreferences;

import javax.inject.Provider;

/**
 * Builds a new NotificationPrefsViewModel from the current values of its providers on every get(); nothing is cached here.
 */
public final class NotificationPrefsViewModel_Factory implements Provider<NotificationPrefsViewModel> {
    public final Provider<NotificationSettingsService> notificationSettingsServiceProvider;
    public final Provider<NavMenuTileFactory> menuUtilProvider;
    public final Provider<SharedPreferences> preferencesProvider;

    public NotificationPrefsViewModel_Factory(Provider<NotificationSettingsService> notificationSettingsServiceProvider, Provider<NavMenuTileFactory> menuUtilProvider, Provider<SharedPreferences> preferencesProvider) {
        this.notificationSettingsServiceProvider = notificationSettingsServiceProvider;
        this.menuUtilProvider = menuUtilProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public NotificationPrefsViewModel get() {
        // The settings service comes from its own provider, so whether it is the one other screens
        // get depends on that provider's scoping, not on this class.
        return new NotificationPrefsViewModel(notificationSettingsServiceProvider.get(), menuUtilProvider.get(), preferencesProvider.get());
    }
}
