package com.pelleza.internal

import unnamed.Message
import unnamed.protoMerge

/**
 * Merges a message with another of its type by protobuf's rules: the other's set scalars win,
 * messages merge, repeated fields append. Every message's plus comes here.
 */
object MessageMerger {
    fun <T : Message> merge(message: T, other: Message?): T = protoMerge(message, other)

    @JvmName("mergeInto")
    fun <T : Message> T.merge(other: Message?): T = protoMerge(this, other)
}
