package com.pelleza.link.result

import java.io.Serializable

/** The flow ended without a link: the user left ([error] null) or it failed. */
data class LinkExit(
    val error: LinkError? = null,
    val metadata: LinkExitMetadata = LinkExitMetadata()
) : LinkResult

data class LinkExitMetadata(
    val status: LinkExitMetadataStatus? = null,
    val institution: LinkInstitution? = null,
    val linkSessionId: String? = null
) : Serializable

/** Where in the flow the user left. */
enum class LinkExitMetadataStatus(val jsonValue: String) {
    REQUIRES_INSTITUTION("requires_institution"),
    INSTITUTION_NOT_FOUND("institution_not_found"),
    REQUIRES_CREDENTIALS("requires_credentials"),
    REQUIRES_ACCOUNT_SELECTION("requires_account_selection"),
    REQUIRES_CONFIRMATION("requires_confirmation"),
    UNKNOWN("unknown");

    companion object {
        fun fromJson(jsonValue: String?): LinkExitMetadataStatus? =
            if (jsonValue.isNullOrEmpty()) null else values().find { it.jsonValue == jsonValue } ?: UNKNOWN
    }
}
