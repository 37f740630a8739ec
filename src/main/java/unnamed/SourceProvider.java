package unnamed;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile;

public interface SourceProvider {

    /**
     * Constant to use when no source is available.
     */
    public static final SourceProvider NO_SOURCE = new SourceProvider() {
        @Override
        public SourceFile getSource() {
            // NO_SOURCE always returns the shared SourceFile.NO_SOURCE_FILE and prints as "NO_SOURCE".
            return SourceFile.NO_SOURCE_FILE;
        }

        @Override
        public String toString() {
            return "NO_SOURCE";
        }
    };

    SourceFile getSource();
}
