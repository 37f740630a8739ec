/*
 * Pairs a ReferMerchantService with the session for ReferMerchantViewModel. As a raw Provider, its
 * get() is typed Object, so callers cast the result.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Each get() builds a new ReferMerchantViewModel and calls both providers again.
 */
public final class ReferMerchantViewModel_Factory implements Provider
{
    public final Provider<ReferMerchantService> referMerchantServiceProvider;
    public final Provider<UserSession> userSessionProvider;

    @Override
    public Object get() {
        // The service comes first, then the session, matching the view model's constructor.
        return new ReferMerchantViewModel(this.referMerchantServiceProvider.get(), this.userSessionProvider.get());
    }

    public ReferMerchantViewModel_Factory(final Provider<ReferMerchantService> referMerchantServiceProvider, final Provider<UserSession> userSessionProvider) {
        this.referMerchantServiceProvider = referMerchantServiceProvider;
        this.userSessionProvider = userSessionProvider;
    }
}
