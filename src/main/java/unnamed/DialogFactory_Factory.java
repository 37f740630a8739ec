package unnamed;

import javax.inject.Provider;

/**
 * Builds a new DialogFactory on every get(). It needs no inputs, so one shared instance of the factory
 * serves every caller.
 */
public final class DialogFactory_Factory implements Provider<DialogFactory> {
    @Override
    public DialogFactory get() {
        return new DialogFactory();
    }

    public static final class InstanceHolder {
        public static final DialogFactory_Factory INSTANCE = new DialogFactory_Factory();
    }
}
