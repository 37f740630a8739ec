/*
 * Declares a tree of ASN.1 object identifiers, each derived from one root identifier by appending
 * dotted sub-arcs with BouncyCastle's branch. Interface fields initialise in declaration order, so
 * root is ready before any branch is built. Two static helpers supply the values of arc3151 and
 * arc31101.
 */
package unnamed;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface ObjectIdentifiers2 {
    /**
     * Every other constant is built from this one, so it has to stay the first declared field.
     */
    public static final ASN1ObjectIdentifier root = new ASN1ObjectIdentifier("1.2.804.2.1.1.1");
    /**
     * branch appends the given arcs to root's own, so the result is root's components followed by
     * 1, 3, 1, 1.
     */
    public static final ASN1ObjectIdentifier arc13 = root.branch("1.3.1.1");
    public static final ASN1ObjectIdentifier arc1311 = root.branch("1.3.1.1.1.1");
    public static final ASN1ObjectIdentifier arc221 = root.branch("1.2.2.1");
    public static final ASN1ObjectIdentifier arc222 = root.branch("1.2.2.2");
    public static final ASN1ObjectIdentifier arc223 = root.branch("1.2.2.3");
    public static final ASN1ObjectIdentifier arc224 = root.branch("1.2.2.4");
    public static final ASN1ObjectIdentifier arc225 = root.branch("1.2.2.5");
    public static final ASN1ObjectIdentifier arc226 = root.branch("1.2.2.6");
    public static final ASN1ObjectIdentifier arc3111 = root.branch("1.1.3.1.1");
    public static final ASN1ObjectIdentifier arc3112 = root.branch("1.1.3.1.2");
    public static final ASN1ObjectIdentifier arc3113 = root.branch("1.1.3.1.3");
    public static final ASN1ObjectIdentifier arc3121 = root.branch("1.1.3.2.1");
    public static final ASN1ObjectIdentifier arc3122 = root.branch("1.1.3.2.2");
    public static final ASN1ObjectIdentifier arc3123 = root.branch("1.1.3.2.3");
    public static final ASN1ObjectIdentifier arc3131 = root.branch("1.1.3.3.1");
    public static final ASN1ObjectIdentifier arc3132 = root.branch("1.1.3.3.2");
    public static final ASN1ObjectIdentifier arc3133 = root.branch("1.1.3.3.3");
    /**
     * Takes the value returned by the helper, which is root branched with "1.1.3.5.1".
     */
    public static final ASN1ObjectIdentifier arc3151 = createArc3151();
    public static final ASN1ObjectIdentifier arc3152 = root.branch("1.1.3.5.2");
    public static final ASN1ObjectIdentifier arc3153 = root.branch("1.1.3.5.3");
    public static final ASN1ObjectIdentifier arc3161 = root.branch("1.1.3.6.1");
    public static final ASN1ObjectIdentifier arc3162 = root.branch("1.1.3.6.2");
    public static final ASN1ObjectIdentifier arc3163 = root.branch("1.1.3.6.3");
    public static final ASN1ObjectIdentifier arc3171 = root.branch("1.1.3.7.1");
    public static final ASN1ObjectIdentifier arc3172 = root.branch("1.1.3.7.2");
    public static final ASN1ObjectIdentifier arc3173 = root.branch("1.1.3.7.3");
    public static final ASN1ObjectIdentifier arc3181 = root.branch("1.1.3.8.1");
    public static final ASN1ObjectIdentifier arc3182 = root.branch("1.1.3.8.2");
    public static final ASN1ObjectIdentifier arc3183 = root.branch("1.1.3.8.3");
    /**
     * Takes the value returned by the helper, which is root branched with "1.1.3.10.1".
     */
    public static final ASN1ObjectIdentifier arc31101 = createArc31101();
    public static final ASN1ObjectIdentifier arc31102 = root.branch("1.1.3.10.2");
    public static final ASN1ObjectIdentifier arc31103 = root.branch("1.1.3.10.3");

    // The 1.1.3.4.x arcs are built but not kept.
    static ASN1ObjectIdentifier createArc3151() {
        // The results of these three calls are discarded, so only the returned identifier
        // determines the field's value.
        root.branch("1.1.3.4.1");
        root.branch("1.1.3.4.2");
        root.branch("1.1.3.4.3");
        return root.branch("1.1.3.5.1");
    }

    // The 1.1.3.9.x arcs are built but not kept.
    static ASN1ObjectIdentifier createArc31101() {
        // The results of these three calls are discarded, so only the returned identifier
        // determines the field's value.
        root.branch("1.1.3.9.1");
        root.branch("1.1.3.9.2");
        root.branch("1.1.3.9.3");
        return root.branch("1.1.3.10.1");
    }
}
