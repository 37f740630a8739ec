/*
 * Callback that returns an OkHttp connection's handshake peer certificates cast to X509; it throws
 * when there is no handshake or when a certificate has another type.
 */
package unnamed

import java.security.cert.X509Certificate
import okhttp3.internal.connection.RealConnection

internal class PeerCertificatesProvider(
    private val connection: RealConnection
) : Function0<List<X509Certificate>> {
    override fun invoke(): List<X509Certificate> =
        connection.handshake()!!.peerCertificates.map { it as X509Certificate }
}
