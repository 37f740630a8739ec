/*
 * Builds a new SettingsStore from five providers at every get().
 */
package unnamed;

import javax.inject.Provider;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Uses the raw Provider type, so get() returns Object and callers cast the result to
 * SettingsStore.
 */
public final class SettingsStore_Factory implements Provider {

    public final Provider<ApiUrls> apiUrlsProvider;
    /**
     * Typed as GimbalInfoService, which SettingsStore receives under its alias SettingsService for
     * the same type.
     */
    public final Provider<GimbalInfoService> gimbalInfoServiceProvider;
    public final Provider<UserSession> userSessionProvider;
    public final Provider<SharedPreferences> preferencesProvider;
    public final Provider<Context> contextProvider;

    public SettingsStore_Factory(Provider<ApiUrls> apiUrlsProvider,
                         Provider<GimbalInfoService> gimbalInfoServiceProvider,
                         Provider<UserSession> userSessionProvider,
                         Provider<SharedPreferences> preferencesProvider,
                         Provider<Context> contextProvider) {
        this.apiUrlsProvider = apiUrlsProvider;
        this.gimbalInfoServiceProvider = gimbalInfoServiceProvider;
        this.userSessionProvider = userSessionProvider;
        this.preferencesProvider = preferencesProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Every call asks each provider again and builds a new SettingsStore.
     */
    @Override
    public Object get() {
        // Each provider is resolved again on every call, so nothing is reused between calls beyond
        // what the providers themselves keep.
        ApiUrls urls = apiUrlsProvider.get();
        GimbalInfoService service = gimbalInfoServiceProvider.get();
        UserSession session = userSessionProvider.get();
        SharedPreferences preferences = preferencesProvider.get();
        Context context = contextProvider.get();

        // The argument order must match the SettingsStore constructor, which takes urls, service,
        // session, preferences and context in that order.
        return new SettingsStore(urls, service, session, preferences, context);
    }
}
