/*
 * Supplies the lazy values list of WebviewFallbackMode in value order 0, 1, 2, without
 * UNRECOGNIZED.
 */
package com.pelleza.internal.core.protos.link.api

/**
 * Lists the known [WebviewFallbackMode] values.
 */
internal object ValuesFactory : Function0<List<WebviewFallbackMode>> {
  override fun invoke(): List<WebviewFallbackMode> = listOf(
      WebviewFallbackMode.UNKNOWN,
      WebviewFallbackMode.IN_PROCESS,
      WebviewFallbackMode.OUT_OF_PROCESS
  )
}
