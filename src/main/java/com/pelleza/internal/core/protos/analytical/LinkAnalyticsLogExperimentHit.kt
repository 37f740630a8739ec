/*
 * A protobuf message with no named fields: decoding sets none, and only the unknown fields that
 * readMessage returns are kept. Merging goes through MessageMerger, and the descriptor and default
 * are built once in the companion.
 */
package com.pelleza.internal.core.protos.analytical

import com.pelleza.internal.MessageMerger
import unnamed.Message
import unnamed.MessageDecoder
import unnamed.MessageDescriptor
import unnamed.UnknownField
import unnamed.BinaryMessageEncoder

/** Legacy analytics: an experiment was hit. */
data class LinkAnalyticsLogExperimentHit(
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override val descriptor: MessageDescriptor<LinkAnalyticsLogExperimentHit> get() = Companion.descriptor
    /**
     * Worked out on first read and then kept; the message is immutable.
     */
    override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
    override operator fun plus(other: Message?): LinkAnalyticsLogExperimentHit = MessageMerger.merge(this, other)

    companion object : Message.Companion<LinkAnalyticsLogExperimentHit> {
        // Built once, on first use, and shared.
        val defaultInstance: LinkAnalyticsLogExperimentHit by lazy { LinkAnalyticsLogExperimentHit() }
        override val descriptor: MessageDescriptor<LinkAnalyticsLogExperimentHit> by lazy {
            // An empty field list: this message names no field numbers.
            MessageDescriptor(LinkAnalyticsLogExperimentHit::class, this, listOf(
            ))
        }

        @Suppress("UNCHECKED_CAST")
        override fun decodeWith(u: MessageDecoder): LinkAnalyticsLogExperimentHit {
            // The callback ignores every field, since there is nothing to assign.
            val unknownFields = u.readMessage(this) { _, _ -> }
            return LinkAnalyticsLogExperimentHit(unknownFields)
        }
    }
}
