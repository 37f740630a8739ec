/*
 * PKIX path parameters assembled by the nested Builder. The builder accepts either standard
 * PKIXBuilderParameters, which it converts to extended parameters and whose maximum path length it
 * copies, or ready-made extended parameters with a default maximum of 5. build hands the builder's
 * current fields to the private constructor.
 */
package unnamed;

import java.security.InvalidParameterException;
import java.security.cert.CertPathParameters;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import org.bouncycastle.jcajce.PKIXExtendedParameters;

/**
 * Certification path parameters holding extended PKIX parameters, a set of certificates
 * and a maximum path length.
 */
public class PkixCertPathParameters
        implements CertPathParameters {
    public final PKIXExtendedParameters pkixParams;
    public final Set<X509Certificate> certificates;
    public final int maxPathLength;

    private PkixCertPathParameters(Builder builder) {
        this.pkixParams = builder.params;

        // Collections.unmodifiableSet wraps the builder's set instead of copying it, so the set
        // held by the builder backs this field.
        this.certificates = Collections.unmodifiableSet(builder.certificates);
        this.maxPathLength = builder.maxPathLength;
    }

    @Override
    public Object clone() {
        // Returns this same instance, not a copy.
        return this;
    }

    public static class Builder {
        public final PKIXExtendedParameters params;
        public Set<X509Certificate> certificates;
        /**
         * The default of 5 applies only with the extended-parameters constructor. The other
         * constructor overwrites it with the value from its argument.
         */
        public int maxPathLength = 5;

        public Builder(PKIXBuilderParameters pkixParams) {
            certificates = new HashSet<X509Certificate>();

            this.params = new PKIXExtendedParameters.Builder(pkixParams).build();
            this.maxPathLength = pkixParams.getMaxPathLength();
        }

        public Builder(PKIXExtendedParameters extendedParams) {
            certificates = new HashSet<X509Certificate>();

            this.params = extendedParams;
        }

        public Builder setMaxPathLength(int maxPathLength) {
            // -1 is the lowest accepted value: -1 passes, while -2 throws
            // InvalidParameterException.
            if (maxPathLength < -1) {
                throw new InvalidParameterException("The maximum path length parameter can not be less than -1.");
            }

            this.maxPathLength = maxPathLength;
            // Returning the builder lets calls be chained before build.
            return this;
        }

        public PkixCertPathParameters build() {
            return new PkixCertPathParameters(this);
        }
    }
}
