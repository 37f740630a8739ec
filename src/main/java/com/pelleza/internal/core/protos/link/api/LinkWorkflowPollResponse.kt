/*
 * Models a poll response with two string fields and a oneof that can hold a nested message, and
 * decodes it from a MessageDecoder. decodeWith keeps a local per field, fills the locals from the
 * readMessage callback by field number, and builds one immutable instance from them at the end.
 * The descriptor is built lazily in the companion and shared by every instance. The nested message
 * gets its descriptor and default instance from factory objects, used as lazy initializers.
 * Merging goes through MessageMerger.
 */
package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.MessageMerger
import unnamed.Message
import unnamed.MessageDecoder
import unnamed.MessageDescriptor
import unnamed.UnknownField
import unnamed.FieldDescriptor

/**
 * A data class, so equals and hashCode compare all four constructor properties, unknownFields
 * included; protoSize is declared in the body and takes no part in them.
 */
data class LinkWorkflowPollResponse(
    val workflowSessionId: String = "",

    val requestId: String = "",

    val response: Response<*>? = null,

    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Each instance returns the one companion descriptor, so it is built once however many
     * messages are decoded.
     */
    override val descriptor: MessageDescriptor<LinkWorkflowPollResponse>
        get() = Companion.descriptor

    /**
     * The value of [response] if it is set to [Response.OauthRedirectComplete], else null.
     */
    val oauthRedirectComplete: OAuthRedirectComplete?
        get() = (response as? Response.OauthRedirectComplete)?.value

    /**
     * Cached per instance on first access; this holds because every constructor property is val,
     * and copy() yields a new instance with its own cache.
     */
    override val protoSize: Int by lazy { super.protoSize }
    override fun plus(other: Message?): LinkWorkflowPollResponse =
        MessageMerger.merge(this, other)
    /**
     * Oneof holding the value of the response field.
     */
    sealed class Response<V>(value: V) : Message.OneOf<V>(value) {

        /**
         * OAuth redirect complete
         */
        class OauthRedirectComplete(
            oauthRedirectComplete: OAuthRedirectComplete
        ) : Response<OAuthRedirectComplete>(oauthRedirectComplete)
    }

    /**
     * Nested message with one boolean field; its companion delegates descriptor and default
     * creation to OAuthRedirectCompleteDescriptorFactory and
     * OAuthRedirectCompleteDefaultInstanceFactory.
     */
    data class OAuthRedirectComplete(
        val isComplete: Boolean = false,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        override val descriptor: MessageDescriptor<OAuthRedirectComplete>
            get() = Companion.descriptor

        override val protoSize: Int by lazy { super.protoSize }
        override fun plus(other: Message?): OAuthRedirectComplete =
            MessageMerger.merge(this, other)

        companion object : Message.Companion<OAuthRedirectComplete> {
            // The factory object is a Function0, so lazy uses it as the initializer and runs it
            // only on first access.
            override val descriptor: MessageDescriptor<OAuthRedirectComplete> by lazy(OAuthRedirectCompleteDescriptorFactory)

            val defaultInstance: OAuthRedirectComplete by lazy(OAuthRedirectCompleteDefaultInstanceFactory)

            override fun decodeWith(u: MessageDecoder): OAuthRedirectComplete {
                // Stays false when field 1 is absent, matching the constructor default.
                var isComplete = false
                // Known fields are collected here, the rest comes back as unknown fields
                val unknownFields = u.readMessage(this) { fieldNumber, value ->
                    when (fieldNumber) {
                        // The cast throws ClassCastException if the decoder hands back anything
                        // but a Boolean for field 1.
                        1 -> isComplete = value as Boolean
                    }
                }
                return OAuthRedirectComplete(isComplete, unknownFields)
            }
        }
    }

    companion object : Message.Companion<LinkWorkflowPollResponse> {
        /**
         * Builds the descriptor of [LinkWorkflowPollResponse] and its fields.
         */
        override val descriptor: MessageDescriptor<LinkWorkflowPollResponse> by lazy {
            val companion = LinkWorkflowPollResponse.Companion
            // Capacity 3 matches the three fields added below.
            val fields = ArrayList<FieldDescriptor<LinkWorkflowPollResponse, *>>(3)
            val workflowSessionIdMember = LinkWorkflowPollResponse::workflowSessionId
            // Field 1 is a plain string and not part of the oneof.
            fields.add(
                FieldDescriptor(
                    messageDescriptor = companion::descriptor,
                    value = LinkWorkflowPollResponse::workflowSessionId,
                    name = "workflow_session_id",
                    number = 1,
                    type = FieldDescriptor.Type.Primitive.String(),
                    oneofMember = false,
                    jsonName = "workflowSessionId"
                )
            )
            val requestIdMember = LinkWorkflowPollResponse::requestId
            fields.add(
                FieldDescriptor(
                    messageDescriptor = companion::descriptor,
                    value = LinkWorkflowPollResponse::requestId,
                    name = "request_id",
                    number = 2,
                    type = FieldDescriptor.Type.Primitive.String(),
                    oneofMember = false,
                    jsonName = "requestId"
                )
            )
            // The accessor is the derived oauthRedirectComplete property, which yields null
            // whenever response is unset or another case, and oneofMember marks field 3 as
            // belonging to the oneof.
            val oauthRedirectCompleteMember = LinkWorkflowPollResponse::oauthRedirectComplete
            fields.add(
                FieldDescriptor(
                    messageDescriptor = companion::descriptor,
                    value = LinkWorkflowPollResponse::oauthRedirectComplete,
                    name = "oauth_redirect_complete",
                    number = 3,
                    type = FieldDescriptor.Type.Message(LinkWorkflowPollResponse.OAuthRedirectComplete.Companion),
                    oneofMember = true,
                    jsonName = "oauthRedirectComplete"
                )
            )
            // Fields are listed in number order 1, 2, 3.
            MessageDescriptor<LinkWorkflowPollResponse>(
                messageClass = LinkWorkflowPollResponse::class,
                messageCompanion = companion,
                fields = fields
            )
        }

        /**
         * Creates the default [LinkWorkflowPollResponse].
         */
        val defaultInstance: LinkWorkflowPollResponse by lazy {
            LinkWorkflowPollResponse()
        }

        /**
         * Defaults here mirror the constructor, so a message with no fields decodes equal to
         * defaultInstance.
         */
        override fun decodeWith(u: MessageDecoder): LinkWorkflowPollResponse {
            var workflowSessionId = ""
            var requestId = ""
            var response: Response<*>? = null
            // Known fields are collected here, the rest comes back as unknown fields
            val unknownFields = u.readMessage(this) { fieldNumber, value ->
                when (fieldNumber) {
                    1 -> workflowSessionId = value as String
                    2 -> requestId = value as String
                    // Each call overwrites response, so if field 3 arrives more than once the last
                    // value wins.
                    3 -> response = Response.OauthRedirectComplete(value as OAuthRedirectComplete)
                }
            }
            // Arguments are positional and must stay in constructor order.
            return LinkWorkflowPollResponse(workflowSessionId, requestId, response, unknownFields)
        }
    }
}
