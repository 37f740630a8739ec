package unnamed;

public interface ObjectIdentifiers
{
    /**
     * Interface fields are initialised in declaration order, so ROOT must stay first because the
     * helper methods read it.
     */
    ASN1ObjectIdentifier ROOT = new ASN1ObjectIdentifier("1.2.643.2.2");

    /**
     * Each constant appends its branch to ROOT. For example, OID_13_0 is 1.2.643.2.2.13.0.
     */
    ASN1ObjectIdentifier OID_9 = new ASN1ObjectIdentifier(ROOT, "9");
    ASN1ObjectIdentifier OID_10 = new ASN1ObjectIdentifier(ROOT, "10");
    ASN1ObjectIdentifier OID_13_0 = new ASN1ObjectIdentifier(ROOT, "13.0");
    ASN1ObjectIdentifier OID_13_1 = new ASN1ObjectIdentifier(ROOT, "13.1");
    ASN1ObjectIdentifier OID_21 = new ASN1ObjectIdentifier(ROOT, "21");
    ASN1ObjectIdentifier OID_31_0 = new ASN1ObjectIdentifier(ROOT, "31.0");
    ASN1ObjectIdentifier OID_31_1 = new ASN1ObjectIdentifier(ROOT, "31.1");
    ASN1ObjectIdentifier OID_31_2 = new ASN1ObjectIdentifier(ROOT, "31.2");
    ASN1ObjectIdentifier OID_31_3 = new ASN1ObjectIdentifier(ROOT, "31.3");
    ASN1ObjectIdentifier OID_31_4 = new ASN1ObjectIdentifier(ROOT, "31.4");
    ASN1ObjectIdentifier OID_20 = new ASN1ObjectIdentifier(ROOT, "20");
    ASN1ObjectIdentifier OID_19 = new ASN1ObjectIdentifier(ROOT, "19");
    ASN1ObjectIdentifier OID_4 = new ASN1ObjectIdentifier(ROOT, "4");
    ASN1ObjectIdentifier OID_3 = new ASN1ObjectIdentifier(ROOT, "3");
    ASN1ObjectIdentifier OID_30_1 = new ASN1ObjectIdentifier(ROOT, "30.1");
    ASN1ObjectIdentifier OID_32_2 = new ASN1ObjectIdentifier(ROOT, "32.2");
    ASN1ObjectIdentifier OID_32_3 = new ASN1ObjectIdentifier(ROOT, "32.3");
    ASN1ObjectIdentifier OID_33_1 = createOid33_1();

    // The sibling identifiers are built and discarded.
    static ASN1ObjectIdentifier createOid33_1() {
        // No constant keeps 32.4, 32.5, 33.2 or 33.3. Only the returned identifier is stored.
        new ASN1ObjectIdentifier(ROOT, "32.4");
        new ASN1ObjectIdentifier(ROOT, "32.5");
        return new ASN1ObjectIdentifier(ROOT, "33.1");
    }

    ASN1ObjectIdentifier OID_35_1 = createOid35_1();

    static ASN1ObjectIdentifier createOid35_1() {
        new ASN1ObjectIdentifier(ROOT, "33.2");
        new ASN1ObjectIdentifier(ROOT, "33.3");
        return new ASN1ObjectIdentifier(ROOT, "35.1");
    }

    ASN1ObjectIdentifier OID_35_2 = new ASN1ObjectIdentifier(ROOT, "35.2");
    ASN1ObjectIdentifier OID_35_3 = new ASN1ObjectIdentifier(ROOT, "35.3");

    ASN1ObjectIdentifier OID_36_0 = new ASN1ObjectIdentifier(ROOT, "36.0");
    ASN1ObjectIdentifier OID_36_1 = new ASN1ObjectIdentifier(ROOT, "36.1");

    ASN1ObjectIdentifier OID_96 = createOid96();

    static ASN1ObjectIdentifier createOid96() {
        // These duplicate OID_36_0 and OID_36_1 and are dropped. OID_96 holds only branch 96.
        new ASN1ObjectIdentifier(ROOT, "36.0");
        new ASN1ObjectIdentifier(ROOT, "36.1");
        return new ASN1ObjectIdentifier(ROOT, "96");
    }

    ASN1ObjectIdentifier OID_98 = new ASN1ObjectIdentifier(ROOT, "98");
}
