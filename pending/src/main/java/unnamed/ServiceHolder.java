/*
 * Extends Lookup with accessors for a session, a factory and a configuration.
 */
package unnamed;

public interface ServiceHolder extends Lookup {

    ClassData getSession();

    Factory getFactory();

    Config getConfig();
}
