/*
 * Declares constant ASN.1 object identifiers, each a sub-branch of one root arc. For example,
 * OID_13_0 is ROOT.branch("13.0"), giving 1.2.643.2.2.13.0. Interface fields are set in textual
 * order, so ROOT must stay first, since every later constant reads it during initialization.
 */
package unnamed;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface ObjectIdentifiers
{
    ASN1ObjectIdentifier ROOT = new ASN1ObjectIdentifier("1.2.643.2.2");

    ASN1ObjectIdentifier OID_9 = ROOT.branch("9");
    ASN1ObjectIdentifier OID_10 = ROOT.branch("10");
    ASN1ObjectIdentifier OID_13_0 = ROOT.branch("13.0");
    ASN1ObjectIdentifier OID_13_1 = ROOT.branch("13.1");
    ASN1ObjectIdentifier OID_21 = ROOT.branch("21");
    ASN1ObjectIdentifier OID_31_0 = ROOT.branch("31.0");
    ASN1ObjectIdentifier OID_31_1 = ROOT.branch("31.1");
    ASN1ObjectIdentifier OID_31_2 = ROOT.branch("31.2");
    ASN1ObjectIdentifier OID_31_3 = ROOT.branch("31.3");
    ASN1ObjectIdentifier OID_31_4 = ROOT.branch("31.4");
    ASN1ObjectIdentifier OID_20 = ROOT.branch("20");
    ASN1ObjectIdentifier OID_19 = ROOT.branch("19");
    ASN1ObjectIdentifier OID_4 = ROOT.branch("4");
    ASN1ObjectIdentifier OID_3 = ROOT.branch("3");
    ASN1ObjectIdentifier OID_30_1 = ROOT.branch("30.1");
    ASN1ObjectIdentifier OID_32_2 = ROOT.branch("32.2");
    ASN1ObjectIdentifier OID_32_3 = ROOT.branch("32.3");
    /**
     * The helper builds the 32.4 and 32.5 branches before returning 33.1, so reading this constant
     * runs those extra branch calls once during initialization.
     */
    ASN1ObjectIdentifier OID_33_1 = createOid33_1();

    // The sibling identifiers are built and discarded.
    static ASN1ObjectIdentifier createOid33_1() {
        ROOT.branch("32.4");
        ROOT.branch("32.5");
        return ROOT.branch("33.1");
    }

    /**
     * Same pattern as OID_33_1: only the 35.1 branch is kept.
     */
    ASN1ObjectIdentifier OID_35_1 = createOid35_1();

    static ASN1ObjectIdentifier createOid35_1() {
        ROOT.branch("33.2");
        ROOT.branch("33.3");
        return ROOT.branch("35.1");
    }

    ASN1ObjectIdentifier OID_35_2 = ROOT.branch("35.2");
    ASN1ObjectIdentifier OID_35_3 = ROOT.branch("35.3");

    ASN1ObjectIdentifier OID_36_0 = ROOT.branch("36.0");
    ASN1ObjectIdentifier OID_36_1 = ROOT.branch("36.1");

    /**
     * The helper's 36.0 and 36.1 branches are separate objects from OID_36_0 and OID_36_1 above;
     * only the 96 branch is stored.
     */
    ASN1ObjectIdentifier OID_96 = createOid96();

    static ASN1ObjectIdentifier createOid96() {
        ROOT.branch("36.0");
        ROOT.branch("36.1");
        return ROOT.branch("96");
    }

    ASN1ObjectIdentifier OID_98 = ROOT.branch("98");
}
