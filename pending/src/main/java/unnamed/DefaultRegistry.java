/*
 * Exposes one shared DefaultRegistry instance through the static INSTANCE field.
 */
package unnamed;

public final class DefaultRegistry extends kf4 {

    public static final DefaultRegistry INSTANCE = new DefaultRegistry();
}
