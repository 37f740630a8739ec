/*
 * Lets the dependency graph build EarnedTransactionsViewModel lazily. The three providers are
 * stored at construction and asked for values only inside get(), so each view model gets whatever
 * instances the providers return at that moment, whether new or shared.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Builds a new EarnedTransactionsViewModel from the current values of its providers on every get(); nothing is cached here.
 */
public final class EarnedTransactionsViewModel_Factory implements Provider<EarnedTransactionsViewModel> {
    public final Provider<UserSession> sessionProvider;
    public final Provider<ApiUrls> urlsProvider;
    public final Provider<EarnedTransactionsDataSourceFactory> earnedTransactionsDataSourceFactoryProvider;

    public EarnedTransactionsViewModel_Factory(Provider<UserSession> sessionProvider, Provider<ApiUrls> urlsProvider, Provider<EarnedTransactionsDataSourceFactory> earnedTransactionsDataSourceFactoryProvider) {
        this.sessionProvider = sessionProvider;
        this.urlsProvider = urlsProvider;
        this.earnedTransactionsDataSourceFactoryProvider = earnedTransactionsDataSourceFactoryProvider;
    }

    @Override
    public EarnedTransactionsViewModel get() {
        // Arguments go in the constructor's order: session, URLs, then the data source factory.
        return new EarnedTransactionsViewModel(sessionProvider.get(), urlsProvider.get(), earnedTransactionsDataSourceFactoryProvider.get());
    }
}
