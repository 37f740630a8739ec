/*
 * Defines a message with a title, body content and up to two buttons, plus its decoding, size,
 * merge and field-descriptor support. Input flows through decodeWith, which gathers known fields
 * by number into locals and builds an immutable instance. Fields it does not match are kept in
 * unknownFields.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.MessageMerger
import unnamed.UnknownField
import unnamed.FieldDescriptor
import unnamed.BinaryMessageEncoder
import unnamed.Message
import unnamed.MessageDecoder
import unnamed.MessageDescriptor

data class Modal(
    val title: LocalizedString? = null,
    val content: LocalizedString? = null,
    val button: ButtonContent? = null,
    val secondaryButton: ButtonContent? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): Modal = MessageMerger.merge(this, other)

    override val descriptor: MessageDescriptor<Modal>
        get() = Companion.descriptor

    /**
     * Computed once per instance on first access. It is not a constructor property, so it takes no
     * part in equals, hashCode or copy.
     */
    override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }

    companion object : Message.Companion<Modal> {
        /**
         * All four fields are null and there are no unknown fields.
         */
        val defaultInstance: Modal by lazy { Modal() }

        /**
         * Locals start as null, so a field missing from the input stays null. If a field number
         * repeats, the last value read overwrites the earlier ones. Each cast throws
         * ClassCastException if the decoder hands over a value of another type.
         */
        override fun decodeWith(u: MessageDecoder): Modal {
            var title: LocalizedString? = null
            var content: LocalizedString? = null
            var button: ButtonContent? = null
            var secondaryButton: ButtonContent? = null

            // Each decoded field value is stored by its field number; the rest is kept as unknown fields.
            val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                when (fieldNumber) {
                    1 -> title = fieldValue as LocalizedString
                    2 -> content = fieldValue as LocalizedString
                    3 -> button = fieldValue as ButtonContent
                    4 -> secondaryButton = fieldValue as ButtonContent
                }
            }
            return Modal(title, content, button, secondaryButton, unknownFields)
        }

        /**
         * Each field gets this::descriptor as a reference, not a value, so it can point back to
         * the descriptor while it is still being built. Field numbers 1 to 4 must match the cases
         * in decodeWith.
         */
        override val descriptor: MessageDescriptor<Modal> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<Modal, *>>(4)
            fieldsList.add(
                FieldDescriptor(
                    this::descriptor,
                    "title",
                    1,
                    FieldDescriptor.Type.Message(LocalizedString.Companion),
                    Modal::title,
                    false,
                    "title"
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    this::descriptor,
                    "content",
                    2,
                    FieldDescriptor.Type.Message(LocalizedString.Companion),
                    Modal::content,
                    false,
                    "content"
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    this::descriptor,
                    "button",
                    3,
                    FieldDescriptor.Type.Message(ButtonContent.Companion),
                    Modal::button,
                    false,
                    "button"
                )
            )
            // The proto name is snake_case ("secondary_button"), while the last argument carries
            // the Kotlin-style name ("secondaryButton").
            fieldsList.add(
                FieldDescriptor(
                    this::descriptor,
                    "secondary_button",
                    4,
                    FieldDescriptor.Type.Message(ButtonContent.Companion),
                    Modal::secondaryButton,
                    false,
                    "secondaryButton"
                )
            )
            MessageDescriptor(Modal::class, this, fieldsList)
        }
    }
}
