package com.pelleza.link.exception

/** What went wrong in the link flow. */
open class LinkException(message: String?, cause: Throwable? = null) : Exception(message, cause)

/** The device has no network connection. */
object LinkNoNetworkException : LinkException("No network connection") {
    private fun readResolve(): Any = LinkNoNetworkException
}

/** The link server refused a request (HTTP status [code]) or answered something unreadable. */
class LinkServerException(val code: Int, message: String) : LinkException(message)
