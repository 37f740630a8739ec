/*
 * Gives RedemptionViewModel a merchant API client, a merchant redemption service and the session,
 * in that constructor order. Each get() calls all three providers, so whether two view models
 * share a client or service depends only on what those providers return.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Builds a new RedemptionViewModel from the current values of its providers on every get(); nothing is cached here.
 */
public final class RedemptionViewModel_Factory implements Provider<RedemptionViewModel> {
    public final Provider<MerchantApiClient> merchantApiClientProvider;
    public final Provider<MerchantRedemptionService> merchantRedemptionServiceProvider;
    public final Provider<UserSession> sessionProvider;

    public RedemptionViewModel_Factory(Provider<MerchantApiClient> merchantApiClientProvider, Provider<MerchantRedemptionService> merchantRedemptionServiceProvider, Provider<UserSession> sessionProvider) {
        this.merchantApiClientProvider = merchantApiClientProvider;
        this.merchantRedemptionServiceProvider = merchantRedemptionServiceProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public RedemptionViewModel get() {
        return new RedemptionViewModel(merchantApiClientProvider.get(), merchantRedemptionServiceProvider.get(), sessionProvider.get());
    }
}
