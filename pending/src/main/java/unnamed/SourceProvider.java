package unnamed;

public interface SourceProvider {

    /**
     * Constant to use when no source is available.
     */
    public static final SourceProvider NO_SOURCE = new SourceProvider() {
        @Override
        public d12 getSource() {
            // NO_SOURCE always returns the shared d12.a and prints as "NO_SOURCE".
            return d12.a;
        }

        @Override
        public String toString() {
            return "NO_SOURCE";
        }
    };

    d12 getSource();
}
