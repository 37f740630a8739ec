/*
 * Maps wire numbers to keyboard kinds: UNKNOWN 0, TEXT 1, NUMBER 2 and EMAIL 3. Any other number
 * is kept as UNRECOGNIZED, and lookups scan the values list, which is built once on first use.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.Message

/** The kind of keyboard a text input asks for. */
sealed class TextInputType(override val value: Int, override val name: String? = null) : Message.Enum {
    override fun equals(other: Any?): Boolean = other is TextInputType && other.value == value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = "TextInputType.${name ?: "UNRECOGNIZED"}(value=$value)"

    object UNKNOWN : TextInputType(0, "TEXT_INPUT_TYPE_UNKNOWN")
    object TEXT : TextInputType(1, "TEXT_INPUT_TYPE_TEXT")
    object NUMBER : TextInputType(2, "TEXT_INPUT_TYPE_NUMBER")
    object EMAIL : TextInputType(3, "TEXT_INPUT_TYPE_EMAIL")

    /**
     * It has no name, so toString prints UNRECOGNIZED and fromName can never return it. For
     * example, fromValue(9) gives TextInputType.UNRECOGNIZED(value=9).
     */
    class UNRECOGNIZED(value: Int) : TextInputType(value)

    companion object : Message.Enum.Companion<TextInputType> {
        val values: List<TextInputType> by lazy { listOf(UNKNOWN, TEXT, NUMBER, EMAIL) }

        override fun fromValue(value: Int): TextInputType = values.find { it.value == value } ?: UNRECOGNIZED(value)

        override fun fromName(name: String): TextInputType =
            values.find { it.name == name } ?: throw IllegalArgumentException("No TextInputType with name: $name")
    }
}
