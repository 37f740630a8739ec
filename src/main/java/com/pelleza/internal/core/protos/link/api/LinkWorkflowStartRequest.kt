/*
 * The start request in wire form: five fields numbered 1 to 5, decoded into local variables and
 * then built into an immutable data class. Every local starts at the field's proto default (an
 * empty token, null messages, no map), so a field missing from the bytes keeps that default. The
 * field numbers in the descriptor and in decodeWith must match one for one, or a field would be
 * written under one number and read under another.
 */
package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.MessageMerger
import com.pelleza.internal.core.protos.link.workflow.primitives.DeviceMetadata
import com.pelleza.internal.core.protos.link.workflow.primitives.Locale
import com.pelleza.internal.core.protos.link.workflow.primitives.SDKMetadata
import unnamed.FieldDescriptor
import unnamed.Message
import unnamed.MessageDecoder
import unnamed.MessageDescriptor
import unnamed.ProtoMap
import unnamed.UnknownField
import unnamed.BinaryMessageEncoder

/**
 * Starts a workflow session: the link token the app was given, who is asking (SDK, device, locale)
 * and the app's extra parameters. The tree has no copy of this message; its parts are the
 * primitives the start response's session is opened with.
 */
data class LinkWorkflowStartRequest(
    val linkToken: String = "",
    val sdkMetadata: SDKMetadata? = null,
    val deviceMetadata: DeviceMetadata? = null,
    val locale: Locale? = null,
    val extraParams: Map<String, String> = emptyMap(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override val descriptor: MessageDescriptor<LinkWorkflowStartRequest> get() = Companion.descriptor
    /**
     * Worked out on first read and then kept; the message cannot change after construction.
     */
    override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
    /**
     * a + b gives MessageMerger.merge(a, b); a null b is passed on to it as it is.
     */
    override operator fun plus(other: Message?): LinkWorkflowStartRequest = MessageMerger.merge(this, other)

    companion object : Message.Companion<LinkWorkflowStartRequest> {
        val defaultInstance: LinkWorkflowStartRequest by lazy { LinkWorkflowStartRequest() }
        override val descriptor: MessageDescriptor<LinkWorkflowStartRequest> by lazy {
            // Each entry gives the wire name, field number, type, getter, a flag and the name used
            // for the Kotlin property. The numbers here are the ones decodeWith switches on.
            MessageDescriptor(LinkWorkflowStartRequest::class, this, listOf(
                FieldDescriptor(this::descriptor, "link_token", 1, FieldDescriptor.Type.Primitive.String(), LinkWorkflowStartRequest::linkToken, false, "linkToken"),
                FieldDescriptor(this::descriptor, "sdk_metadata", 2, FieldDescriptor.Type.Message(SDKMetadata.Companion), LinkWorkflowStartRequest::sdkMetadata, false, "sdkMetadata"),
                FieldDescriptor(this::descriptor, "device_metadata", 3, FieldDescriptor.Type.Message(DeviceMetadata.Companion), LinkWorkflowStartRequest::deviceMetadata, false, "deviceMetadata"),
                FieldDescriptor(this::descriptor, "locale", 4, FieldDescriptor.Type.Message(Locale.Companion), LinkWorkflowStartRequest::locale, false, "locale"),
                FieldDescriptor(this::descriptor, "extra_params", 5, FieldDescriptor.Type.Map(FieldDescriptor.Type.Primitive.String(), FieldDescriptor.Type.Primitive.String()), LinkWorkflowStartRequest::extraParams, false, "extraParams"),
            ))
        }

        @Suppress("UNCHECKED_CAST")
        override fun decodeWith(u: MessageDecoder): LinkWorkflowStartRequest {
            var linkToken: String = ""
            var sdkMetadata: SDKMetadata? = null
            var deviceMetadata: DeviceMetadata? = null
            var locale: Locale? = null
            // Stays null until a map entry arrives, so a message without field 5 builds no map at
            // all.
            var extraParams: ProtoMap.Builder<String, String>? = null
            val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                when (fieldNumber) {
                    // Each read overwrites the local, so if field 1 appears twice, the later token
                    // is kept.
                    1 -> linkToken = fieldValue as String
                    2 -> sdkMetadata = fieldValue as SDKMetadata
                    3 -> deviceMetadata = fieldValue as DeviceMetadata
                    4 -> locale = fieldValue as Locale
                    // Entries arrive as a sequence on each read and are appended to one builder;
                    // for example, two reads of one entry each leave two entries.
                    5 -> extraParams = (extraParams ?: ProtoMap.Builder()).apply { entries.addAll(fieldValue as Sequence<ProtoMap.ProtoMapEntry<String, String>>) }
                }
            }
            // A null builder becomes emptyMap(), the same as the constructor's default.
            return LinkWorkflowStartRequest(linkToken, sdkMetadata, deviceMetadata, locale,
                extraParams?.let { ProtoMap<String, String>(it.entries) } ?: emptyMap(), unknownFields)
        }
    }
}
