/*
 * Enum-like sealed class for a protobuf enum: three named objects plus UNRECOGNIZED, which carries
 * any other number. Equality and hashing use only the numeric value, so UNRECOGNIZED(1) equals
 * IN_PROCESS. fromValue never fails and falls back to UNRECOGNIZED. fromName throws on an unknown
 * name.
 */
package com.pelleza.internal.core.protos.link.api

import unnamed.Message

public sealed class WebviewFallbackMode (
  override val value: Int,
  override val name: String? = null
) : Message.Enum {
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WebviewFallbackMode) return false
    return other.value == this.value
  }

  override fun hashCode(): Int = value.hashCode()

  /**
   * For example, IN_PROCESS prints WebviewFallbackMode.WEBVIEW_FALLBACK_MODE_IN_PROCESS(value=1),
   * and UNRECOGNIZED(7), having no name, prints WebviewFallbackMode.UNRECOGNIZED(value=7).
   */
  override fun toString(): String = "WebviewFallbackMode.${name ?: "UNRECOGNIZED"}" +
      "(value=$value)"

  public object UNKNOWN : WebviewFallbackMode(0, "WEBVIEW_FALLBACK_MODE_UNKNOWN")

  public object IN_PROCESS : WebviewFallbackMode(1, "WEBVIEW_FALLBACK_MODE_IN_PROCESS")

  public object OUT_OF_PROCESS : WebviewFallbackMode(2, "WEBVIEW_FALLBACK_MODE_OUT_OF_PROCESS")

  public class UNRECOGNIZED(
    value: Int
  ) : WebviewFallbackMode(value)

  public companion object : Message.Enum.Companion<WebviewFallbackMode> {
    public val values: List<WebviewFallbackMode> by lazy(ValuesFactory)

    /**
     * Matches the full prefixed name such as WEBVIEW_FALLBACK_MODE_IN_PROCESS; the short name
     * IN_PROCESS throws.
     */
    override fun fromName(name: String): WebviewFallbackMode = values.find {
        it.name == name
    } ?: throw IllegalArgumentException("No WebviewFallbackMode with name: $name")

    /**
     * An unlisted number such as 5 gives a new UNRECOGNIZED(5) on each call.
     */
    override fun fromValue(value: Int): WebviewFallbackMode = values.find {
        it.value == value
    } ?: UNRECOGNIZED(value)
  }
}
