/*
 * Models a signed revocation list as a three-part ASN.1 sequence: the to-be-signed body, the
 * signature algorithm and the signature bits. getInstance and the constructor parse a generic
 * sequence into the three typed fields. toASN1Primitive writes them back in the same order. The
 * revoked-entry enumeration and the hash code both read these fields.
 */
package unnamed;

import java.util.Enumeration;

public class CertificateList
        extends Asn1Object {
    public TbsCertificate tbsCertificate;
    public AlgorithmIdentifier sigAlgId;
    public DERBitString sig;

    public int hashCodeValue;
    public boolean isHashCodeSet = false;

    /**
     * Returns an existing instance unchanged, turns any other non-null object into a sequence and
     * parses it, and maps null to null.
     */
    public static CertificateList getInstance(
            Object obj) {
        if (obj instanceof CertificateList) {
            return (CertificateList) obj;
        }

        if (obj != null) {
            return new CertificateList(Asn1Sequence.sequenceOf(obj));
        }

        return null;
    }

    public CertificateList(
            Asn1Sequence seq) {
        // Exactly three entries are required, so a truncated or padded sequence fails here before
        // any field is read.
        if (seq.size() != 3) {
            throw new IllegalArgumentException("sequence wrong size for CertificateList");
        }

        Asn1Encodable tbsEntry = seq.getEntryAt(0);
        // An entry that is already parsed is reused; any other non-null entry is parsed from its
        // sequence form; a null entry leaves the field null.
        this.tbsCertificate = tbsEntry instanceof TbsCertificate
                ? (TbsCertificate) tbsEntry
                : tbsEntry != null ? new TbsCertificate(Asn1Sequence.sequenceOf(tbsEntry)) : null;
        this.sigAlgId = AlgorithmIdentifier.getInstance(seq.getEntryAt(1));
        this.sig = DERBitString.getInstance(seq.getEntryAt(2));
    }

    public Enumeration getRevokedCertificateEnumeration() {
        TbsCertificate tbs = tbsCertificate;
        Asn1Sequence revoked = tbs.revokedCertificates;
        // A list with no revoked entries still yields an enumeration, an empty one, so callers can
        // iterate without a null check.
        return revoked == null
                ? tbs.new EmptyEnumeration(null)
                : tbs.new RevokedCertificatesEnumeration(revoked.getObjects());
    }

    /**
     * <pre>
     *  CertificateList  ::=  SEQUENCE  {
     *       tbsCertList          TbsCertList,
     *       signatureAlgorithm   AlgorithmIdentifier,
     *       signature            BIT STRING  }
     * </pre>
     */
    @Override
    public Asn1Primitive toASN1Primitive() {
        Asn1Vector v = new Asn1Vector(3);

        v.add(tbsCertificate);
        v.add(sigAlgId);
        v.add(sig);

        return new DerSequence(v);
    }

    @Override
    public int hashCode() {
        // The first call caches the value; later reassignment of the public fields does not change
        // the returned hash.
        if (!isHashCodeSet) {
            hashCodeValue = super.hashCode();
            isHashCodeSet = true;
        }

        return hashCodeValue;
    }
}
