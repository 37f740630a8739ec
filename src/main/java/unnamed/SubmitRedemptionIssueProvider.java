package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new SubmitRedemptionIssueInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class SubmitRedemptionIssueProvider implements Provider<Object> {
    public final AppComponent owner;

    public SubmitRedemptionIssueProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new SubmitRedemptionIssueInjectorFactory(null);
    }
}
