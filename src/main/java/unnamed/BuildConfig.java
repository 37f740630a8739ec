package unnamed;

/**
 * The build's constants.
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.example.rewards";
    public static final String FLAVOR = "prod";
}
