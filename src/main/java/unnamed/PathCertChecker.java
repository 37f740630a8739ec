/*
 * Contract for a certificate checker that receives PKIX revocation-checking parameters through
 * initialize and checks one certificate per check call. Either step reports failure with
 * CertPathValidatorException.
 */
package unnamed;

import java.security.cert.CertPathValidatorException;
import java.security.cert.Certificate;
import org.bouncycastle.jcajce.PKIXCertRevocationCheckerParameters;

public interface PathCertChecker {
    void check(Certificate certificate) throws CertPathValidatorException;

    void initialize(PKIXCertRevocationCheckerParameters parameters) throws CertPathValidatorException;
}
