package unnamed

import java.security.cert.X509Certificate

internal class PeerCertificatesProvider(
    private val connection: a73
) : Function0<List<X509Certificate>> {
    /**
     * Throws if connection.d is null or any entry is not an X509Certificate.
     */
    override fun invoke(): List<X509Certificate> =
        connection.d!!.b().map { it as X509Certificate }
}
