package unnamed;

import javax.inject.Provider;

/**
 * Builds a new SavingsCalcVm from the current values of its providers on every get(); nothing is cached here.
 */
public final class SavingsCalcVm_Factory implements Provider<SavingsCalcVm> {
    public final Provider<UserSession> sessionProvider;
    public final Provider<ApiUrls> urlsProvider;
    public final Provider<MerchantRedemptionService> merchantRedemptionServiceProvider;

    public SavingsCalcVm_Factory(Provider<UserSession> sessionProvider, Provider<ApiUrls> urlsProvider, Provider<MerchantRedemptionService> merchantRedemptionServiceProvider) {
        this.sessionProvider = sessionProvider;
        this.urlsProvider = urlsProvider;
        this.merchantRedemptionServiceProvider = merchantRedemptionServiceProvider;
    }

    @Override
    public SavingsCalcVm get() {
        return new SavingsCalcVm(sessionProvider.get(), urlsProvider.get(), merchantRedemptionServiceProvider.get());
    }
}
