/*
 * Represents a small certificate body as an ASN.1 sequence of serial number, UTF8 signature text,
 * two validity times, a public-key bit string and an optional UTF8 issuer id. It can be parsed
 * from a sequence through getInstance or built from plain values, and toASN1Primitive writes the
 * fields back in the same positions.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Date;
import org.bouncycastle.asn1.ASN1BitString;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1UTCTime;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERUTF8String;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.util.Arrays;

public class TbsCertificate extends ASN1Object {
    public final String issuerUniqueId;
    public final Time notAfter;
    public final Time notBefore;
    public final String signature;
    public final BigInteger serialNumber;
    public final ASN1BitString subjectPublicKeyInfo;

    /**
     * Returns the same object when already a TbsCertificate, null for null, and otherwise parses
     * it as a sequence, which throws if the input cannot be read as one.
     */
    public static TbsCertificate getInstance(Object o) {
        if (o instanceof TbsCertificate) {
            return (TbsCertificate) o;
        }
        if (o != null) {
            return new TbsCertificate(ASN1Sequence.getInstance(o));
        }
        return null;
    }

    public TbsCertificate(ASN1Sequence sequence) {
        this.serialNumber = ASN1Integer.getInstance(sequence.getObjectAt(0)).getValue();
        this.signature = DERUTF8String.getInstance(sequence.getObjectAt(1)).getString();
        this.notBefore = Time.getInstance(sequence.getObjectAt(2));
        this.notAfter = Time.getInstance(sequence.getObjectAt(3));
        this.subjectPublicKeyInfo = DERBitString.getInstance(sequence.getObjectAt(4));
        // The issuer id is read only when the sequence holds exactly six elements; with five, or
        // more than six, it stays null.
        this.issuerUniqueId = sequence.size() == 6 ? DERUTF8String.getInstance(sequence.getObjectAt(5)).getString() : null;
    }

    public byte[] getSubjectPublicKey() {
        return Arrays.clone(this.subjectPublicKeyInfo.getBytes());
    }

    public TbsCertificate(BigInteger serial, String signature, Date notBefore, Date notAfter, byte[] publicKey, String issuerUniqueId) {
        this.serialNumber = serial;
        this.signature = signature;
        // Both dates are stored as UTCTime values.
        this.notBefore = new Time(new ASN1UTCTime(notBefore));
        this.notAfter = new Time(new ASN1UTCTime(notAfter));
        this.subjectPublicKeyInfo = new DERBitString(Arrays.clone(publicKey));
        this.issuerUniqueId = issuerUniqueId;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector bv = new ASN1EncodableVector(6);
        bv.add(new ASN1Integer(this.serialNumber));
        bv.add(new DERUTF8String(this.signature));
        bv.add(this.notBefore);
        bv.add(this.notAfter);
        bv.add(this.subjectPublicKeyInfo);
        String str = this.issuerUniqueId;
        // Appending the issuer id only when set yields five or six elements, which the sequence
        // constructor reads back the same way.
        if (str != null) {
            bv.add(new DERUTF8String(str));
        }
        return new DERSequence(bv);
    }
}
