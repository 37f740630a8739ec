package unnamed;

import java.util.Objects;

public interface VersionConstants {

    public static final gb3 baseVersion = new gb3("1.0.10118");
    /**
     * Each is built from an existing gb3 plus a string; 49, 50 and 55 all use version30 as that
     * base.
     */
    public static final gb3 version30 = new gb3(Objects.requireNonNull(baseVersion), "3.0");
    public static final gb3 version49 = new gb3(Objects.requireNonNull(version30), "49");
    public static final gb3 version50 = new gb3(Objects.requireNonNull(version30), "50");
    public static final gb3 version55 = new gb3(Objects.requireNonNull(version30), "55");
    public static final gb3 buildVersion = new gb3("1.0.18033.2");
    /**
     * Reading this field runs initialize() during interface initialization; its value is always
     * true.
     */
    public static final boolean initialized = initialize();

    // Builds two further identifiers below buildVersion without keeping them.
    static boolean initialize() {
        Objects.requireNonNull(buildVersion);
        new gb3(buildVersion, "1.2");
        Objects.requireNonNull(buildVersion);
        new gb3(buildVersion, "2.4");
        return true;
    }
}
