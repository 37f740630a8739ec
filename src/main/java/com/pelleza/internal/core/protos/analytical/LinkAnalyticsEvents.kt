/*
 * A protobuf message with no named fields. decodeWith assigns nothing, and the message holds
 * whatever readMessage returns as unknown fields. The descriptor, size and merge all come from the
 * companion and MessageMerger.
 */
package com.pelleza.internal.core.protos.analytical

import com.pelleza.internal.MessageMerger
import unnamed.Message
import unnamed.MessageDecoder
import unnamed.MessageDescriptor
import unnamed.UnknownField
import unnamed.BinaryMessageEncoder

/** Legacy analytics: a batch of link events. */
data class LinkAnalyticsEvents(
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override val descriptor: MessageDescriptor<LinkAnalyticsEvents> get() = Companion.descriptor
    /**
     * Worked out on first read and then kept; the fields cannot change after construction.
     */
    override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
    override operator fun plus(other: Message?): LinkAnalyticsEvents = MessageMerger.merge(this, other)

    companion object : Message.Companion<LinkAnalyticsEvents> {
        val defaultInstance: LinkAnalyticsEvents by lazy { LinkAnalyticsEvents() }
        override val descriptor: MessageDescriptor<LinkAnalyticsEvents> by lazy {
            // The field list is empty, so no field on the wire is one this message names.
            MessageDescriptor(LinkAnalyticsEvents::class, this, listOf(
            ))
        }

        @Suppress("UNCHECKED_CAST")
        override fun decodeWith(u: MessageDecoder): LinkAnalyticsEvents {
            // The callback does nothing, as there is no named field to set.
            val unknownFields = u.readMessage(this) { _, _ -> }
            return LinkAnalyticsEvents(unknownFields)
        }
    }
}
