/*
 * Feeds PlaidLinkViewModel an activator, an activation service and the session, in that
 * constructor order. Each get() asks all three providers anew.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Builds a new PlaidLinkViewModel from the current values of its providers on every get(); nothing is cached here.
 */
public final class PlaidLinkViewModel_Factory implements Provider<PlaidLinkViewModel> {
    public final Provider<PlaidLinkActivator> plaidLinkActivatorProvider;
    public final Provider<PlaidActivationService> plaidActivationServiceProvider;
    public final Provider<UserSession> sessionProvider;

    public PlaidLinkViewModel_Factory(Provider<PlaidLinkActivator> plaidLinkActivatorProvider, Provider<PlaidActivationService> plaidActivationServiceProvider, Provider<UserSession> sessionProvider) {
        this.plaidLinkActivatorProvider = plaidLinkActivatorProvider;
        this.plaidActivationServiceProvider = plaidActivationServiceProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public PlaidLinkViewModel get() {
        // Because the activator and service providers are called on every get(), two view models
        // share them only if those providers return the same instance.
        return new PlaidLinkViewModel(plaidLinkActivatorProvider.get(), plaidActivationServiceProvider.get(), sessionProvider.get());
    }
}
