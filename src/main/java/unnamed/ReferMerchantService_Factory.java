/*
 * Builds a new ReferMerchantService on each get() from URLs, session, context and the mock
 * repository, read in that order. The class implements the raw Provider type, so get() is typed
 * Object and a caller has to cast the result.
 */
package unnamed;

import javax.inject.Provider;

import android.content.Context;

public final class ReferMerchantService_Factory implements Provider {
    /**
     * Supplies the ApiUrls; configProvider supplies the UserSession and prefsProvider the
     * PostmanRepository.
     */
    public final Provider<ApiUrls> repositoryProvider;
    public final Provider<UserSession> configProvider;
    public final Provider<Context> contextProvider;
    public final Provider<PostmanRepository> prefsProvider;

    public ReferMerchantService_Factory(Provider<ApiUrls> repositoryProvider, Provider<UserSession> configProvider, Provider<Context> contextProvider, Provider<PostmanRepository> prefsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public Object get() {
        ApiUrls urls = this.repositoryProvider.get();
        UserSession config = this.configProvider.get();
        Context context = this.contextProvider.get();
        PostmanRepository prefs = this.prefsProvider.get();
        return new ReferMerchantService(urls, config, context, prefs);
    }
}
