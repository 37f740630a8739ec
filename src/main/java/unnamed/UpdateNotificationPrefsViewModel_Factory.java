/*
 * Builds a new UpdateNotificationPrefsViewModel at every get() from a preferences service
 * provider, the shared preferences and the user session.
 */
package unnamed;

import android.content.SharedPreferences;

import javax.inject.Provider;

/**
 * Builds a new UpdateNotificationPrefsViewModel from the current values of its providers on every get(); nothing is cached here.
 */
public final class UpdateNotificationPrefsViewModel_Factory implements Provider<UpdateNotificationPrefsViewModel> {
    /**
     * Each get() asks this provider for the service that sends the member's choice to the server
     * and stores it as notePrefsDefault once accepted.
     */
    public final Provider<UpdateNotificationPreferencesService> updateNotificationPreferencesServiceProvider;
    public final Provider<SharedPreferences> preferencesProvider;
    public final Provider<UserSession> sessionProvider;

    public UpdateNotificationPrefsViewModel_Factory(Provider<UpdateNotificationPreferencesService> updateNotificationPreferencesServiceProvider, Provider<SharedPreferences> preferencesProvider, Provider<UserSession> sessionProvider) {
        this.updateNotificationPreferencesServiceProvider = updateNotificationPreferencesServiceProvider;
        this.preferencesProvider = preferencesProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public UpdateNotificationPrefsViewModel get() {
        // The order matches the constructor: preferences service, shared preferences, then
        // session.
        return new UpdateNotificationPrefsViewModel(updateNotificationPreferencesServiceProvider.get(), preferencesProvider.get(), sessionProvider.get());
    }
}
