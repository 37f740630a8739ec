/*
 * Maps integer codes to singleton enum cases that each carry a fixed name. Any code outside the
 * known list becomes an UNRECOGNIZED instance instead of an error.
 */
package com.pelleza.internal.core.protos.link.workflow.primitives

import unnamed.Message

sealed class ClientType(
    override val value: Int,
    override val name: String? = null
) : Message.Enum {
    /**
     * Equality and hashing use only the numeric value, so UNRECOGNIZED(2) equals IOS and has the
     * same hash.
     */
    override fun equals(other: Any?): Boolean = other is ClientType && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "ClientType.${name ?: "UNRECOGNIZED"}(value=$value)"

    object UNKNOWN : ClientType(0, "CLIENT_TYPE_UNKNOWN")
    object ANDROID : ClientType(1, "CLIENT_TYPE_ANDROID")
    object IOS : ClientType(2, "CLIENT_TYPE_IOS")
    object WEB : ClientType(3, "CLIENT_TYPE_WEB")
    object REACTNATIVEANDROID : ClientType(4, "CLIENT_TYPE_REACTNATIVEANDROID")
    object REACTNATIVEIOS : ClientType(5, "CLIENT_TYPE_REACTNATIVEIOS")

    class UNRECOGNIZED(value: Int) : ClientType(value)

    companion object : Message.Enum.Companion<ClientType> {
        val values: List<ClientType> by lazy {
            listOf(
                UNKNOWN,
                ANDROID,
                IOS,
                WEB,
                REACTNATIVEANDROID,
                REACTNATIVEIOS
            )
        }

        /**
         * Lookup never throws: fromValue(9) returns UNRECOGNIZED(9), whose null name makes
         * toString print ClientType.UNRECOGNIZED(value=9).
         */
        override fun fromValue(value: Int): ClientType = values.find { it.value == value } ?: UNRECOGNIZED(value)

        /**
         * UNRECOGNIZED is not in values, so any name outside the six listed ones throws.
         */
        override fun fromName(name: String): ClientType = values.find { it.name == name }
            ?: throw IllegalArgumentException("No ClientType with name: $name")
    }
}
