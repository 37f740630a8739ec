package unnamed;

import java.security.cert.CertPathValidatorException;
import java.security.cert.Certificate;

/**
 * Both methods report rejection through CertPathValidatorException.
 */
public interface PathCertChecker {
    void check(Certificate certificate) throws CertPathValidatorException;

    void initialize(jy3 parameters) throws CertPathValidatorException;
}
