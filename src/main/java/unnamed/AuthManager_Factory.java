/*
 * Builds a new AuthManager on every get() from the current values of its four providers; nothing
 * is cached here.
 */
package unnamed;

import javax.inject.Provider;

import android.content.Context;

/**
 * Implements Provider without a type argument, so get() is typed Object and callers need a cast to
 * use the AuthManager.
 */
public final class AuthManager_Factory implements Provider {
    public final Provider<ApiUrls> urls;
    public final Provider<UserSession> userSession;
    public final Provider<Context> appContext;
    public final Provider<PostmanRepository> postmanRepo;

    /**
     * Arguments bind by position: URLs, session, context, then repository.
     */
    public AuthManager_Factory(Provider<ApiUrls> provider, Provider<UserSession> provider2, Provider<Context> provider3, Provider<PostmanRepository> provider4) {
        this.urls = provider;
        this.userSession = provider2;
        this.appContext = provider3;
        this.postmanRepo = provider4;
    }

    @Override
    public Object get() {
        ApiUrls apiUrls = this.urls.get();
        return new AuthManager(apiUrls, this.userSession.get(), this.appContext.get(), this.postmanRepo.get());
    }
}
