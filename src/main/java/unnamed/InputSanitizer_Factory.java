package unnamed;

import javax.inject.Provider;

/**
 * Builds a new InputSanitizer on every get(). It needs no inputs, so one shared instance of the factory
 * serves every caller.
 */
public final class InputSanitizer_Factory implements Provider<InputSanitizer> {
    @Override
    public InputSanitizer get() {
        return new InputSanitizer();
    }

    public static final class InstanceHolder {
        public static final InputSanitizer_Factory INSTANCE = new InputSanitizer_Factory();
    }
}
