/*
 * Models an enum with one named entry, UNKNOWN at 0. fromValue maps any other number to an
 * UNRECOGNIZED instance that keeps the number, while fromName accepts only the declared name and
 * throws otherwise.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.Message

/** An image the SDK ships with, named by a pane instead of sent. */
sealed class SDKAsset(override val value: Int, override val name: String? = null) : Message.Enum {
    /**
     * Equality and hash use only value, so UNRECOGNIZED(0) equals UNKNOWN.
     */
    override fun equals(other: Any?): Boolean = other is SDKAsset && other.value == value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = "SDKAsset.${name ?: "UNRECOGNIZED"}(value=$value)"

    object UNKNOWN : SDKAsset(0, "SDK_ASSET_UNKNOWN")

    class UNRECOGNIZED(value: Int) : SDKAsset(value)

    companion object : Message.Enum.Companion<SDKAsset> {
        val values: List<SDKAsset> by lazy { listOf(UNKNOWN) }

        override fun fromValue(value: Int): SDKAsset = values.find { it.value == value } ?: UNRECOGNIZED(value)

        override fun fromName(name: String): SDKAsset =
            values.find { it.name == name } ?: throw IllegalArgumentException("No SDKAsset with name: $name")
    }
}
