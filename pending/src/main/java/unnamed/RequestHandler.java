package unnamed;

/**
 * Extends lf with one callback taking an owner and an event.
 */
public interface RequestHandler extends lf {

    void handle(mf owner, gf.a event);
}
