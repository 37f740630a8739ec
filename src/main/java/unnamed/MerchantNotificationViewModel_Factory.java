package unnamed;

import javax.inject.Provider;

/**
 * Builds a new MerchantNotificationViewModel from the current values of its providers on every get(); nothing is cached here.
 */
public final class MerchantNotificationViewModel_Factory implements Provider<MerchantNotificationViewModel> {
    public final Provider<UserSession> sessionProvider;
    public final Provider<MerchantApiClient> merchantApiClientProvider;

    public MerchantNotificationViewModel_Factory(Provider<UserSession> sessionProvider, Provider<MerchantApiClient> merchantApiClientProvider) {
        this.sessionProvider = sessionProvider;
        this.merchantApiClientProvider = merchantApiClientProvider;
    }

    @Override
    public MerchantNotificationViewModel get() {
        return new MerchantNotificationViewModel(sessionProvider.get(), merchantApiClientProvider.get());
    }
}
