package unnamed;

import java.math.BigInteger;
import java.util.Date;

public class TbsCertificate extends Asn1Object {
    public final String issuerUniqueId;
    public final Time notAfter;
    public final Time notBefore;
    public final String signature;
    public final BigInteger serialNumber;
    public final Asn1BitString subjectPublicKeyInfo;

    /**
     * Returns a TbsCertificate unchanged, null for null, and otherwise parses the argument as a
     * sequence.
     */
    public static TbsCertificate getInstance(Object o) {
        if (o instanceof TbsCertificate) {
            return (TbsCertificate) o;
        }
        if (o != null) {
            return new TbsCertificate(Asn1Sequence.getInstance(o));
        }
        return null;
    }

    /**
     * Elements 0 to 4 are read by position: serial, signature, notBefore, notAfter and key bits.
     * The issuer id is read only when the sequence has exactly six elements.
     */
    public TbsCertificate(Asn1Sequence sequence) {
        this.serialNumber = Asn1Integer.getInstance(sequence.getObjectAt(0)).getValue();
        this.signature = DerUTF8String.getInstance(sequence.getObjectAt(1)).getString();
        this.notBefore = Time.getInstance(sequence.getObjectAt(2));
        this.notAfter = Time.getInstance(sequence.getObjectAt(3));
        this.subjectPublicKeyInfo = Asn1BitString.getInstance(sequence.getObjectAt(4));
        this.issuerUniqueId = sequence.size() == 6 ? DerUTF8String.getInstance(sequence.getObjectAt(5)).getString() : null;
    }

    public byte[] getSubjectPublicKey() {
        return Arrays2.clone(this.subjectPublicKeyInfo.data);
    }

    public TbsCertificate(BigInteger serial, String signature, Date notBefore, Date notAfter, byte[] publicKey, String issuerUniqueId) {
        this.serialNumber = serial;
        this.signature = signature;
        // Both dates are stored as UTCTime.
        this.notBefore = new UTCTime(notBefore);
        this.notAfter = new UTCTime(notAfter);
        this.subjectPublicKeyInfo = new DerBitString(Arrays2.clone(publicKey));
        this.issuerUniqueId = null;
    }

    @Override
    public Asn1Primitive toAsn1Primitive() {
        // Element order must match the sequence constructor. The sixth element is added only when
        // issuerUniqueId is non-null, giving five elements otherwise.
        Asn1Vector bv = new Asn1Vector(6);
        bv.add(new Asn1Integer(this.serialNumber));
        bv.add(new DerUTF8String(this.signature));
        bv.add(this.notBefore);
        bv.add(this.notAfter);
        bv.add(this.subjectPublicKeyInfo);
        String str = this.issuerUniqueId;
        if (str != null) {
            bv.add(new DerUTF8String(str));
        }
        return new DerSequence(bv);
    }
}
