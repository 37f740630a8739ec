package com.pelleza.link.result

import com.pelleza.link.exception.LinkNoNetworkException
import com.pelleza.link.exception.LinkServerException
import java.io.IOException
import java.io.Serializable

/** Kinds of link errors. */
enum class LinkErrorCode { NO_NETWORK, NETWORK_ERROR, SERVER_ERROR, INTERNAL_ERROR }

/** Why the flow ended with an error: a code, the technical message and one fit to show. */
data class LinkError(
    val errorCode: LinkErrorCode,
    val errorMessage: String,
    val displayMessage: String?
) : Serializable {
    companion object {
        fun fromException(e: Throwable): LinkError = when (e) {
            is LinkNoNetworkException -> LinkError(LinkErrorCode.NO_NETWORK, e.message.orEmpty(), "Check your connection and try again.")
            is LinkServerException -> LinkError(LinkErrorCode.SERVER_ERROR, e.message.orEmpty(), "Something went wrong. Please try again later.")
            is IOException -> LinkError(LinkErrorCode.NETWORK_ERROR, e.message ?: e.toString(), "Check your connection and try again.")
            else -> LinkError(LinkErrorCode.INTERNAL_ERROR, e.message ?: e.toString(), null)
        }
    }
}
