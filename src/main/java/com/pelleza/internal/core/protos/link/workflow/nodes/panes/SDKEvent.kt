/*
 * Represents an event as a name (field 1) and a string-to-string metadata map (field 2). The
 * descriptor declares the map field so the encoder and merger can handle it. decodeWith collects
 * the map entries, which may arrive spread over several occurrences of field 2, into one builder
 * before turning them into a ProtoMap.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.MessageMerger
import unnamed.FieldDescriptor
import unnamed.Message
import unnamed.MessageDecoder
import unnamed.MessageDescriptor
import unnamed.ProtoMap
import unnamed.UnknownField
import unnamed.BinaryMessageEncoder

/** An event the server asks the SDK to report (to the app's listener and back to the server). */
data class SDKEvent(
    val eventName: String = "",
    val metadata: Map<String, String> = emptyMap(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override val descriptor: MessageDescriptor<SDKEvent> get() = Companion.descriptor
    override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
    override operator fun plus(other: Message?): SDKEvent = MessageMerger.merge(this, other)

    companion object : Message.Companion<SDKEvent> {
        val defaultInstance: SDKEvent by lazy { SDKEvent() }
        override val descriptor: MessageDescriptor<SDKEvent> by lazy {
            MessageDescriptor(SDKEvent::class, this, listOf(
                FieldDescriptor(this::descriptor, "event_name", 1, FieldDescriptor.Type.Primitive.String(), SDKEvent::eventName, false, "eventName"),
                FieldDescriptor(this::descriptor, "metadata", 2, FieldDescriptor.Type.Map(FieldDescriptor.Type.Primitive.String(), FieldDescriptor.Type.Primitive.String()), SDKEvent::metadata, false, "metadata"),
            ))
        }

        @Suppress("UNCHECKED_CAST")
        override fun decodeWith(u: MessageDecoder): SDKEvent {
            var eventName: String = ""
            // Stays null until the first field 2 arrives, so a message without metadata ends with
            // emptyMap() rather than an empty builder.
            var metadata: ProtoMap.Builder<String, String>? = null
            val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                when (fieldNumber) {
                    1 -> eventName = fieldValue as String
                    // The cast to a Sequence of entries is unchecked because generics are erased,
                    // so the element type is not verified here. Each occurrence appends to the
                    // same builder.
                    2 -> metadata = (metadata ?: ProtoMap.Builder()).apply { entries.addAll(fieldValue as Sequence<ProtoMap.ProtoMapEntry<String, String>>) }
                }
            }
            return SDKEvent(eventName, metadata?.let { ProtoMap<String, String>(it.entries) } ?: emptyMap(), unknownFields)
        }
    }
}
