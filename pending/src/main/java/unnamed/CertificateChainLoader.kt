/*
 * Returns the certificates as X509Certificate objects, first passing them through the holder's
 * cleaner with the hostname when one is set, otherwise casting them unchanged.
 */
package unnamed

import java.security.cert.Certificate
import java.security.cert.X509Certificate

class CertificateChainLoader(
    private val holder: CertificateHolder,
    private val certificates : List<Certificate>,
    private val hostname: String
) : () -> List<X509Certificate> {
    override fun invoke(): List<X509Certificate> {
        return holder.cleaner?.clean(certificates, hostname)?.map { it as X509Certificate } ?: certificates.map { it as X509Certificate }
    }
}
