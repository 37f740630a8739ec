/*
 * Four screen states, Idle, Loading, Empty and Failed, each a field-less subclass with one shared
 * INSTANCE, so callers can compare them by identity or with instanceof.
 */
package unnamed;

public abstract class ScreenState extends TagBase {

    public static final class Idle extends ScreenState {
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super(null);
        }
    }

    public static final class Loading extends ScreenState {
        public static final Loading INSTANCE = new Loading();

        public Loading() {
            super(null);
        }
    }

    public static final class Empty extends ScreenState {
        public static final Empty INSTANCE = new Empty();

        public Empty() {
            super(null);
        }
    }

    public static final class Failed extends ScreenState {
        public static final Failed INSTANCE = new Failed();

        public Failed() {
            super(null);
        }
    }

    /**
     * The marker argument is ignored, and TagBase always receives null.
     */
    public ScreenState(xs1 marker) {
        super(null);
    }
}
