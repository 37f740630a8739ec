package unnamed;

/**
 * Base for objects with an explicit release step. The Object argument is ignored.
 */
public abstract class Releasable {
    public Releasable(Object ignored) {}

    public abstract void release();

    public static class Guard extends Releasable {
        public volatile boolean release;

        public Guard() {
            super(null);
        }

        @Override
        public void release() {
            // The flag is volatile, so a write from another thread is seen here.
            if (release) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
