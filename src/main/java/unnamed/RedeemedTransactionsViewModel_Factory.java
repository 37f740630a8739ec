/*
 * Builds a RedeemedTransactionsViewModel from the session, URLs and a data source factory, in that
 * constructor order. The view model builds its paged list and status from the factory it receives
 * here, so it pages through whatever factory this provider returns.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Builds a new RedeemedTransactionsViewModel from the current values of its providers on every get(); nothing is cached here.
 */
public final class RedeemedTransactionsViewModel_Factory implements Provider<RedeemedTransactionsViewModel> {
    public final Provider<UserSession> sessionProvider;
    public final Provider<ApiUrls> urlsProvider;
    public final Provider<RedeemedTransactionsDataSourceFactory> redeemedTransactionsDataSourceFactoryProvider;

    public RedeemedTransactionsViewModel_Factory(Provider<UserSession> sessionProvider, Provider<ApiUrls> urlsProvider, Provider<RedeemedTransactionsDataSourceFactory> redeemedTransactionsDataSourceFactoryProvider) {
        this.sessionProvider = sessionProvider;
        this.urlsProvider = urlsProvider;
        this.redeemedTransactionsDataSourceFactoryProvider = redeemedTransactionsDataSourceFactoryProvider;
    }

    @Override
    public RedeemedTransactionsViewModel get() {
        // Each call asks all three providers again.
        return new RedeemedTransactionsViewModel(sessionProvider.get(), urlsProvider.get(), redeemedTransactionsDataSourceFactoryProvider.get());
    }
}
