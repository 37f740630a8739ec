package com.pelleza.link.configuration

import java.io.Serializable

/** What the app opens the link flow with: the link token its server got, log level, extra parameters. */
data class LinkTokenConfiguration(
    val token: String,
    val logLevel: LinkLogLevel = LinkLogLevel.ASSERT,
    val extraParams: Map<String, String> = emptyMap()
) : Serializable {

    class Builder {
        private var token: String? = null
        private var logLevel: LinkLogLevel = LinkLogLevel.ASSERT
        private var extraParams: Map<String, String> = emptyMap()

        fun token(token: String?) = apply { this.token = token }
        fun logLevel(logLevel: LinkLogLevel) = apply { this.logLevel = logLevel }
        fun extraParams(extraParams: Map<String, String>) = apply { this.extraParams = extraParams }

        /** Throws when no token was given: the flow can't start without one. */
        fun build(): LinkTokenConfiguration =
            LinkTokenConfiguration(requireNotNull(token) { "A link token is required" }, logLevel, extraParams)
    }
}
