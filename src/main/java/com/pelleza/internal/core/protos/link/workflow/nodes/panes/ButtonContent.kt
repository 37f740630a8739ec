/*
 * A message with one optional field, the LocalizedString title, numbered 1. decodeWith reads it
 * into a local and builds the immutable class; the descriptor below is what names the field to the
 * generic protobuf code. PaneViewModel.isButtonActionable counts a ButtonContent with a null title
 * as not actionable, so one decoded without field 1 counts as not actionable there.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.MessageMerger
import unnamed.FieldDescriptor
import unnamed.Message
import unnamed.MessageDecoder
import unnamed.MessageDescriptor
import unnamed.UnknownField
import unnamed.BinaryMessageEncoder

/** A button's label. */
data class ButtonContent(
    val title: LocalizedString? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override val descriptor: MessageDescriptor<ButtonContent> get() = Companion.descriptor
    /**
     * Worked out on first read and then kept.
     */
    override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
    override operator fun plus(other: Message?): ButtonContent = MessageMerger.merge(this, other)

    companion object : Message.Companion<ButtonContent> {
        val defaultInstance: ButtonContent by lazy { ButtonContent() }
        override val descriptor: MessageDescriptor<ButtonContent> by lazy {
            // The single entry maps wire name "title" and number 1 to the title property.
            MessageDescriptor(ButtonContent::class, this, listOf(
                FieldDescriptor(this::descriptor, "title", 1, FieldDescriptor.Type.Message(LocalizedString.Companion), ButtonContent::title, false, "title"),
            ))
        }

        @Suppress("UNCHECKED_CAST")
        override fun decodeWith(u: MessageDecoder): ButtonContent {
            var title: LocalizedString? = null
            val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                when (fieldNumber) {
                    // Only field 1 is assigned here; any other number is left out of the
                    // constructed value.
                    1 -> title = fieldValue as LocalizedString
                }
            }
            // title stays null when field 1 never appeared.
            return ButtonContent(title, unknownFields)
        }
    }
}
