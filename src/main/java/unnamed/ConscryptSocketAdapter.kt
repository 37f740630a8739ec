package unnamed

import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt
import okhttp3.internal.platform.android.SocketAdapter
import okhttp3.Protocol
import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.internal.platform.Platform

/**
 * A Conscrypt-based SocketAdapter.
 */
class ConscryptSocketAdapter : SocketAdapter {
    override fun isSupported(): Boolean
        = ConscryptPlatform.isSupported

    /** Returns the application protocol negotiated on a Conscrypt socket, or null. */
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // Sockets from other providers always return null.
        return if (matchesSocket(sslSocket)) {
            Conscrypt.getApplicationProtocol(sslSocket)
        } else {
            null
        }
    }

    /** check is the supplied socket implemented by the Conscrypt provider. */
    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return Conscrypt.isConscrypt(sslSocket)
    }

    /**
     * Does nothing for sockets from other providers. Hostname is not used in this adapter.
     */
    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        if (matchesSocket(sslSocket)) {
            // Enable session tickets.
            Conscrypt.setUseSessionTickets(sslSocket, true)
            // Enable ALPN.
            val names = Platform.alpnProtocolNames(protocols)
            // ALPN offers the protocol names in the order toStrings returns them.
            Conscrypt.setApplicationProtocols(sslSocket, names.toTypedArray())
        }
    }
}
