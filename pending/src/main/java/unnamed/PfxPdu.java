/*
 * Holds a PKCS#12 PFX structure: an AuthSafe plus optional MAC data. The sequence constructor
 * checks that the version is 3, reads the AuthSafe, and reads the MAC data only when the sequence
 * has exactly three elements. toASN1Primitive writes the same layout back as a DER sequence, so
 * parsing and encoding mirror each other.
 */
package unnamed;

import java.math.BigInteger;

public class PfxPdu extends Asn1Object implements Pkcs12Marker {
    public AuthSafe authSafe;
    public MacData macData = null;

    public PfxPdu(Asn1Sequence asn1Sequence) {
        int iIntValue = Asn1Integer.fromObject(asn1Sequence.elementAt(0)).intValue();
        // Any version other than 3 is rejected with IllegalArgumentException before the other
        // elements are read.
        if (iIntValue != 3) {
            throw new IllegalArgumentException("wrong version for PFX PDU");
        }
        this.authSafe = AuthSafe.fromObject(asn1Sequence.elementAt(1));
        if (asn1Sequence.size() == 3) {
            Asn1Value value = asn1Sequence.elementAt(2);
            BigInteger bigInteger = MacData.DEFAULT_VALUE;
            // An element that is already a MacData is kept as is; any other non-null element is
            // parsed as a sequence into a new MacData.
            if (value instanceof MacData) {
                this.macData = (MacData) value;
            } else if (value != null) {
                this.macData = new MacData(Asn1Sequence.fromObject(value));
            } else {
                this.macData = null;
            }
        }
    }

    public PfxPdu(AuthSafe authSafe, MacData macData) {
        this.authSafe = authSafe;
        this.macData = macData;
    }

    @Override
    public Asn1Primitive toASN1Primitive() {
        Asn1Vector asn1Vector = new Asn1Vector(3);
        asn1Vector.add(new Asn1Integer(3L));
        asn1Vector.add(this.authSafe);
        // When macData is null the sequence has two elements, which the parsing constructor reads
        // back with macData left null.
        if (this.macData != null) {
            asn1Vector.add(this.macData);
        }
        return new DerSequenceWriter(asn1Vector);
    }
}
