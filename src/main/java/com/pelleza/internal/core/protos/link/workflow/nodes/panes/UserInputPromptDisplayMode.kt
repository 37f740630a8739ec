/*
 * Enum-like proto type for how a user input pane lays out its prompts. The one known value is a
 * singleton object. Any other wire number becomes an UNRECOGNIZED instance that keeps the number
 * and has no name.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.Message

/** How the prompts of a user input pane are laid out. */
sealed class UserInputPromptDisplayMode(override val value: Int, override val name: String? = null) : Message.Enum {
    /**
     * Equality and hashing use only the number. So UNRECOGNIZED(0) equals UNKNOWN, and two
     * UNRECOGNIZED(7) instances are equal.
     */
    override fun equals(other: Any?): Boolean = other is UserInputPromptDisplayMode && other.value == value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = "UserInputPromptDisplayMode.${name ?: "UNRECOGNIZED"}(value=$value)"

    object UNKNOWN : UserInputPromptDisplayMode(0, "USER_INPUT_PROMPT_DISPLAY_MODE_UNKNOWN")

    class UNRECOGNIZED(value: Int) : UserInputPromptDisplayMode(value)

    companion object : Message.Enum.Companion<UserInputPromptDisplayMode> {
        val values: List<UserInputPromptDisplayMode> by lazy { listOf(UNKNOWN) }

        override fun fromValue(value: Int): UserInputPromptDisplayMode = values.find { it.value == value } ?: UNRECOGNIZED(value)

        /**
         * Matches only the names in values. Any other name throws, including "UNRECOGNIZED",
         * because unrecognized instances carry a null name.
         */
        override fun fromName(name: String): UserInputPromptDisplayMode =
            values.find { it.name == name } ?: throw IllegalArgumentException("No UserInputPromptDisplayMode with name: $name")
    }
}
