package unnamed;

import javax.inject.Provider;

/**
 * Hands out a new ErrorDialogInjectorFactory of the owning component on every get(). The
 * dispatching injector looks it up by screen class.
 */
public final class ErrorDialogProvider implements Provider<Object> {
    public final AppComponent owner;

    public ErrorDialogProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new ErrorDialogInjectorFactory(null);
    }
}
