package unnamed;

import javax.inject.Provider;

/**
 * Builds a new BadgesPersistence on every get(). It needs no inputs, so one shared instance of the factory
 * serves every caller.
 */
public final class BadgesPersistence_Factory implements Provider<BadgesPersistence> {
    @Override
    public BadgesPersistence get() {
        return new BadgesPersistence();
    }

    public static final class InstanceHolder {
        public static final BadgesPersistence_Factory INSTANCE = new BadgesPersistence_Factory();
    }
}
