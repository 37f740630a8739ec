package com.pelleza.link.result

import java.io.Serializable

/** The flow linked an account: the public token the app's server exchanges, and what was linked. */
data class LinkSuccess(val publicToken: String, val metadata: LinkSuccessMetadata) : LinkResult

data class LinkSuccessMetadata(
    val accounts: List<LinkAccount>,
    val institution: LinkInstitution?,
    val linkSessionId: String
) : Serializable

data class LinkAccount(val id: String, val name: String?) : Serializable

data class LinkInstitution(val id: String, val name: String) : Serializable

/** How the flow ended: [LinkSuccess] or [LinkExit]. */
sealed interface LinkResult : Serializable
