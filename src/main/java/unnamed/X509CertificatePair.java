/*
 * Holds an optional forward and reverse X.509 certificate taken from an ASN.1 CertificatePair,
 * converting each present structure into a certificate object. Equality and hashing look at both
 * slots, and two nulls in the same slot count as a match.
 */
package unnamed;
import org.bouncycastle.asn1.x509.CertificatePair;
import org.bouncycastle.jcajce.util.BCJcaJceHelper;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;

import org.bouncycastle.jce.provider.X509CertificateObject;

public class X509CertificatePair
{
    public X509Certificate forward;
    public X509Certificate reverse;

    /**
     * Constructor for a holder for a certificate pair.
     *
     * @param certificatePairData the forward and reverse certificates; either may be null.
     */
    public X509CertificatePair(CertificatePair certificatePairData)
            throws CertificateParsingException
    {
        BCJcaJceHelper parserHelper = new BCJcaJceHelper();
        if (certificatePairData.getForward() != null)
        {
            // The constructor declares CertificateParsingException, so a malformed certificate in
            // either slot makes the whole pair fail to construct.
            this.forward = new X509CertificateObject(certificatePairData.getForward());
        }

        if (certificatePairData.getReverse() != null)
        {
            this.reverse = new X509CertificateObject(certificatePairData.getReverse());
        }
    }

    @Override
    public boolean equals(final Object o) {
        if(o==null) {
            return false;
        }
        if(!(o instanceof X509CertificatePair)) {
            return false;
        }
        final X509CertificatePair x509CertificatePair=(X509CertificatePair)o;
        final X509Certificate forward=this.forward;
        boolean b;
        // The forward slots must match (equal, or both null) before reverse is compared, and any
        // mismatch ends with false.
        if((b=(forward!=null))) {
            b=forward.equals(x509CertificatePair.forward);
        }
        else {
            b=(x509CertificatePair.forward==null);
        }
        Label_0110: {
            if(b) {
                final X509Certificate reverse=this.reverse;
                if(reverse!=null) {
                    b=reverse.equals(x509CertificatePair.reverse);
                    break Label_0110;
                }
                b=(x509CertificatePair.reverse==null);
            }
            else {
                b=false;
            }
        }
        return b;
    }

    @Override
    public int hashCode() {
        // A pair with neither certificate hashes to -1. A forward hash h replaces that with its
        // complement, since 0xFFFFFFFF ^ h equals ~h, and a reverse hash r then mixes in as n*17 ^
        // r. For example, forward 5 gives -6, and reverse 3 then gives -102 ^ 3 = -103.
        int n = -1;
        final X509Certificate forward = this.forward;
        if (forward != null) {
            n = 0xFFFFFFFF ^ forward.hashCode();
        }
        final X509Certificate reverse = this.reverse;
        if (reverse != null) {
            n = n * 17 ^ reverse.hashCode();
        }
        return n;
    }

}
