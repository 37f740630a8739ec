/*
 * Holds a pane action as two string fields, id (field 1) and url (field 2), and connects them to
 * the message runtime. The companion describes both fields for the generic encoder and merger, and
 * decodeWith rebuilds an instance from a MessageDecoder. Both fields default to the empty string,
 * so an absent field and an empty one decode the same.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.MessageMerger
import unnamed.FieldDescriptor
import unnamed.Message
import unnamed.MessageDecoder
import unnamed.MessageDescriptor
import unnamed.UnknownField
import unnamed.BinaryMessageEncoder

/** What a link or button in a pane does on the device: open url, or report id. */
data class LocalAction(
    val id: String = "",
    val url: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override val descriptor: MessageDescriptor<LocalAction> get() = Companion.descriptor
    /**
     * The encoder computes this on the first read, and the same number is returned for every later
     * read of this instance.
     */
    override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
    override operator fun plus(other: Message?): LocalAction = MessageMerger.merge(this, other)

    companion object : Message.Companion<LocalAction> {
        val defaultInstance: LocalAction by lazy { LocalAction() }
        override val descriptor: MessageDescriptor<LocalAction> by lazy {
            MessageDescriptor(LocalAction::class, this, listOf(
                FieldDescriptor(this::descriptor, "id", 1, FieldDescriptor.Type.Primitive.String(), LocalAction::id, false, "id"),
                FieldDescriptor(this::descriptor, "url", 2, FieldDescriptor.Type.Primitive.String(), LocalAction::url, false, "url"),
            ))
        }

        @Suppress("UNCHECKED_CAST")
        override fun decodeWith(u: MessageDecoder): LocalAction {
            var id: String = ""
            var url: String = ""
            val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                when (fieldNumber) {
                    1 -> id = fieldValue as String
                    2 -> url = fieldValue as String
                }
            }
            // Fields absent from the input keep their empty defaults. If a number repeats, the
            // last value read wins, because each case reassigns its variable.
            return LocalAction(id, url, unknownFields)
        }
    }
}
