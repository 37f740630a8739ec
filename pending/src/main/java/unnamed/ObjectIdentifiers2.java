package unnamed;

/**
 * Object identifier constants. Every one except root is built from root plus a branch string, so
 * changing root moves them all.
 */
public interface ObjectIdentifiers2 {
    public static final Asn1ObjectIdentifier root = new Asn1ObjectIdentifier("1.2.804.2.1.1.1");
    /**
     * Identify a constant by its branch string, not its name; arc13's branch is 1.3.1.1.
     */
    public static final Asn1ObjectIdentifier arc13 = new Asn1ObjectIdentifier(root, "1.3.1.1");
    public static final Asn1ObjectIdentifier arc1311 = new Asn1ObjectIdentifier(root, "1.3.1.1.1.1");
    public static final Asn1ObjectIdentifier arc221 = new Asn1ObjectIdentifier(root, "1.2.2.1");
    public static final Asn1ObjectIdentifier arc222 = new Asn1ObjectIdentifier(root, "1.2.2.2");
    public static final Asn1ObjectIdentifier arc223 = new Asn1ObjectIdentifier(root, "1.2.2.3");
    public static final Asn1ObjectIdentifier arc224 = new Asn1ObjectIdentifier(root, "1.2.2.4");
    public static final Asn1ObjectIdentifier arc225 = new Asn1ObjectIdentifier(root, "1.2.2.5");
    public static final Asn1ObjectIdentifier arc226 = new Asn1ObjectIdentifier(root, "1.2.2.6");
    /**
     * The 1.1.3.x group runs in threes per subarc from 1 to 10. Subarcs 4 and 9 appear only inside
     * the helper methods below.
     */
    public static final Asn1ObjectIdentifier arc3111 = new Asn1ObjectIdentifier(root, "1.1.3.1.1");
    public static final Asn1ObjectIdentifier arc3112 = new Asn1ObjectIdentifier(root, "1.1.3.1.2");
    public static final Asn1ObjectIdentifier arc3113 = new Asn1ObjectIdentifier(root, "1.1.3.1.3");
    public static final Asn1ObjectIdentifier arc3121 = new Asn1ObjectIdentifier(root, "1.1.3.2.1");
    public static final Asn1ObjectIdentifier arc3122 = new Asn1ObjectIdentifier(root, "1.1.3.2.2");
    public static final Asn1ObjectIdentifier arc3123 = new Asn1ObjectIdentifier(root, "1.1.3.2.3");
    public static final Asn1ObjectIdentifier arc3131 = new Asn1ObjectIdentifier(root, "1.1.3.3.1");
    public static final Asn1ObjectIdentifier arc3132 = new Asn1ObjectIdentifier(root, "1.1.3.3.2");
    public static final Asn1ObjectIdentifier arc3133 = new Asn1ObjectIdentifier(root, "1.1.3.3.3");
    /**
     * Interface fields initialize top to bottom, and this helper reads root, so root must stay
     * declared above this line.
     */
    public static final Asn1ObjectIdentifier arc3151 = createArc3151();
    public static final Asn1ObjectIdentifier arc3152 = new Asn1ObjectIdentifier(root, "1.1.3.5.2");
    public static final Asn1ObjectIdentifier arc3153 = new Asn1ObjectIdentifier(root, "1.1.3.5.3");
    public static final Asn1ObjectIdentifier arc3161 = new Asn1ObjectIdentifier(root, "1.1.3.6.1");
    public static final Asn1ObjectIdentifier arc3162 = new Asn1ObjectIdentifier(root, "1.1.3.6.2");
    public static final Asn1ObjectIdentifier arc3163 = new Asn1ObjectIdentifier(root, "1.1.3.6.3");
    public static final Asn1ObjectIdentifier arc3171 = new Asn1ObjectIdentifier(root, "1.1.3.7.1");
    public static final Asn1ObjectIdentifier arc3172 = new Asn1ObjectIdentifier(root, "1.1.3.7.2");
    public static final Asn1ObjectIdentifier arc3173 = new Asn1ObjectIdentifier(root, "1.1.3.7.3");
    public static final Asn1ObjectIdentifier arc3181 = new Asn1ObjectIdentifier(root, "1.1.3.8.1");
    public static final Asn1ObjectIdentifier arc3182 = new Asn1ObjectIdentifier(root, "1.1.3.8.2");
    public static final Asn1ObjectIdentifier arc3183 = new Asn1ObjectIdentifier(root, "1.1.3.8.3");
    /**
     * Same ordering rule as arc3151: the helper reads root during static initialization.
     */
    public static final Asn1ObjectIdentifier arc31101 = createArc31101();
    public static final Asn1ObjectIdentifier arc31102 = new Asn1ObjectIdentifier(root, "1.1.3.10.2");
    public static final Asn1ObjectIdentifier arc31103 = new Asn1ObjectIdentifier(root, "1.1.3.10.3");

    // The 1.1.3.4.x arcs are built but not kept.
    static Asn1ObjectIdentifier createArc3151() {
        // These results are discarded; only the last identifier constructed is returned.
        new Asn1ObjectIdentifier(root, "1.1.3.4.1");
        new Asn1ObjectIdentifier(root, "1.1.3.4.2");
        new Asn1ObjectIdentifier(root, "1.1.3.4.3");
        return new Asn1ObjectIdentifier(root, "1.1.3.5.1");
    }

    // The 1.1.3.9.x arcs are built but not kept.
    static Asn1ObjectIdentifier createArc31101() {
        new Asn1ObjectIdentifier(root, "1.1.3.9.1");
        new Asn1ObjectIdentifier(root, "1.1.3.9.2");
        new Asn1ObjectIdentifier(root, "1.1.3.9.3");
        return new Asn1ObjectIdentifier(root, "1.1.3.10.1");
    }
}
