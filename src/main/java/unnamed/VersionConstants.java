package unnamed;

import java.util.Objects;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface VersionConstants {

    public static final ASN1ObjectIdentifier baseVersion = new ASN1ObjectIdentifier("1.0.10118");
    /**
     * Each is built from an existing ASN1ObjectIdentifier plus a string; 49, 50 and 55 all use version30 as that
     * base.
     */
    public static final ASN1ObjectIdentifier version30 = Objects.requireNonNull(baseVersion).branch("3.0");
    public static final ASN1ObjectIdentifier version49 = Objects.requireNonNull(version30).branch("49");
    public static final ASN1ObjectIdentifier version50 = Objects.requireNonNull(version30).branch("50");
    public static final ASN1ObjectIdentifier version55 = Objects.requireNonNull(version30).branch("55");
    public static final ASN1ObjectIdentifier buildVersion = new ASN1ObjectIdentifier("1.0.18033.2");
    /**
     * Reading this field runs initialize() during interface initialization; its value is always
     * true.
     */
    public static final boolean initialized = initialize();

    // Builds two further identifiers below buildVersion without keeping them.
    static boolean initialize() {
        Objects.requireNonNull(buildVersion);
        buildVersion.branch("1.2");
        Objects.requireNonNull(buildVersion);
        buildVersion.branch("2.4");
        return true;
    }
}
