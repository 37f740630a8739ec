package stubserver;

/**
 * One feature's part of the stand-in server: the routes it answers and the state behind them.
 * Add the class to {@link StubServer#FEATURES} to have it served.
 */
public interface Endpoints {

    /** Adds this feature's routes. Called once, when the server is built. */
    void register(Router router);

    /** Drops any state and loads it again from the seed data. Called at start and on every reset. */
    default void reset(Seed seed) {
    }
}
