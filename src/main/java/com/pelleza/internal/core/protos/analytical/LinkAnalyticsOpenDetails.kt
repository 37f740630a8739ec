/*
 * A protobuf message with no named fields, so decoding fills nothing and the message keeps only
 * the unknown fields that readMessage returns. Size is cached on first read, and plus hands both
 * operands to MessageMerger.
 */
package com.pelleza.internal.core.protos.analytical

import com.pelleza.internal.MessageMerger
import unnamed.Message
import unnamed.MessageDecoder
import unnamed.MessageDescriptor
import unnamed.UnknownField
import unnamed.BinaryMessageEncoder

/** Legacy analytics: details of opening the link flow. */
data class LinkAnalyticsOpenDetails(
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override val descriptor: MessageDescriptor<LinkAnalyticsOpenDetails> get() = Companion.descriptor
    /**
     * Cached after the first read, which holds because every field is a val.
     */
    override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
    override operator fun plus(other: Message?): LinkAnalyticsOpenDetails = MessageMerger.merge(this, other)

    companion object : Message.Companion<LinkAnalyticsOpenDetails> {
        val defaultInstance: LinkAnalyticsOpenDetails by lazy { LinkAnalyticsOpenDetails() }
        override val descriptor: MessageDescriptor<LinkAnalyticsOpenDetails> by lazy {
            // No field descriptors, so no field number is named for this message.
            MessageDescriptor(LinkAnalyticsOpenDetails::class, this, listOf(
            ))
        }

        @Suppress("UNCHECKED_CAST")
        override fun decodeWith(u: MessageDecoder): LinkAnalyticsOpenDetails {
            // The callback is empty: no named field exists to set.
            val unknownFields = u.readMessage(this) { _, _ -> }
            return LinkAnalyticsOpenDetails(unknownFields)
        }
    }
}
