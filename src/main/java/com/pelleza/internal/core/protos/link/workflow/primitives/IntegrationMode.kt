/*
 * Enum-like proto type for how the app embeds the SDK. The three known values are singletons
 * numbered 0 to 2. Any other wire number becomes an UNRECOGNIZED instance that keeps the number
 * and has no name.
 */
package com.pelleza.internal.core.protos.link.workflow.primitives

import unnamed.Message

/** How the app embeds the SDK. */
sealed class IntegrationMode(override val value: Int, override val name: String? = null) : Message.Enum {
    /**
     * Compares by number only, so UNRECOGNIZED(1) equals NATIVE.
     */
    override fun equals(other: Any?): Boolean = other is IntegrationMode && other.value == value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = "IntegrationMode.${name ?: "UNRECOGNIZED"}(value=$value)"

    object UNKNOWN : IntegrationMode(0, "INTEGRATION_MODE_UNKNOWN")
    object NATIVE : IntegrationMode(1, "INTEGRATION_MODE_NATIVE")
    object WEBVIEW : IntegrationMode(2, "INTEGRATION_MODE_WEBVIEW")

    class UNRECOGNIZED(value: Int) : IntegrationMode(value)

    companion object : Message.Enum.Companion<IntegrationMode> {
        val values: List<IntegrationMode> by lazy { listOf(UNKNOWN, NATIVE, WEBVIEW) }

        /**
         * fromValue(2) gives WEBVIEW and fromValue(9) gives UNRECOGNIZED(9). fromName throws for
         * any name outside values, including "UNRECOGNIZED".
         */
        override fun fromValue(value: Int): IntegrationMode = values.find { it.value == value } ?: UNRECOGNIZED(value)

        override fun fromName(name: String): IntegrationMode =
            values.find { it.name == name } ?: throw IllegalArgumentException("No IntegrationMode with name: $name")
    }
}
