package unnamed;

/**
 * Values are only meaningful as differences, never as wall-clock time.
 */
public final class NanoClock extends bz2 {
    public static final NanoClock INSTANCE = new NanoClock();

    @Override
    public long a() {
        return System.nanoTime();
    }
}
