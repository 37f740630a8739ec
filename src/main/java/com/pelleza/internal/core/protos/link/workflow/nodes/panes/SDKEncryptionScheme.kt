/*
 * Maps wire numbers to scheme entries: 0 is UNKNOWN, 1 is RSA_OAEP, and any other number becomes
 * an UNRECOGNIZED that carries it. Names map back only for the declared entries.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.Message

/** How a text input's value is encrypted before it is sent. */
sealed class SDKEncryptionScheme(override val value: Int, override val name: String? = null) : Message.Enum {
    override fun equals(other: Any?): Boolean = other is SDKEncryptionScheme && other.value == value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = "SDKEncryptionScheme.${name ?: "UNRECOGNIZED"}(value=$value)"

    object UNKNOWN : SDKEncryptionScheme(0, "SDK_ENCRYPTION_SCHEME_UNKNOWN")
    object RSA_OAEP : SDKEncryptionScheme(1, "SDK_ENCRYPTION_SCHEME_RSA_OAEP")

    class UNRECOGNIZED(value: Int) : SDKEncryptionScheme(value)

    companion object : Message.Enum.Companion<SDKEncryptionScheme> {
        val values: List<SDKEncryptionScheme> by lazy { listOf(UNKNOWN, RSA_OAEP) }

        /**
         * For example, fromValue(1) gives RSA_OAEP, while fromValue(7) gives UNRECOGNIZED(7),
         * which prints as SDKEncryptionScheme.UNRECOGNIZED(value=7).
         */
        override fun fromValue(value: Int): SDKEncryptionScheme = values.find { it.value == value } ?: UNRECOGNIZED(value)

        /**
         * Needs the full wire name: SDK_ENCRYPTION_SCHEME_RSA_OAEP matches, but RSA_OAEP throws
         * IllegalArgumentException.
         */
        override fun fromName(name: String): SDKEncryptionScheme =
            values.find { it.name == name } ?: throw IllegalArgumentException("No SDKEncryptionScheme with name: $name")
    }
}
