package com.pelleza.internal.core.protos.link.api

import unnamed.FieldDescriptor
import unnamed.MessageDescriptor

/**
 * Builds the descriptor of [LinkWorkflowPollResponse] and its fields.
 */
internal object DescriptorFactory : Function0<MessageDescriptor<LinkWorkflowPollResponse>> {
  override fun invoke(): MessageDescriptor<LinkWorkflowPollResponse> {
    val companion = LinkWorkflowPollResponse.Companion
    // Capacity 3 matches the three fields added below.
    val fields = ArrayList<FieldDescriptor<LinkWorkflowPollResponse, *>>(3)
    val workflowSessionIdMember = LinkWorkflowPollResponse::workflowSessionId
    // Tags 1, 2 and 3 must match the numbers decodeWith reads, or encoding and decoding disagree.
    fields.add(
        FieldDescriptor(
            messageDescriptor = companion::descriptor,
            member = workflowSessionIdMember,
            name = "workflow_session_id",
            tag = 1,
            encoding = FieldDescriptor.Type.Primitive.StringType(),
            oneofMember = false,
            jsonName = "workflowSessionId"
        )
    )
    val requestIdMember = LinkWorkflowPollResponse::requestId
    fields.add(
        FieldDescriptor(
            messageDescriptor = companion::descriptor,
            member = requestIdMember,
            name = "request_id",
            tag = 2,
            encoding = FieldDescriptor.Type.Primitive.StringType(),
            oneofMember = false,
            jsonName = "requestId"
        )
    )
    // The oneof is exposed through this getter, which is null unless response holds
    // OauthRedirectComplete.
    val oauthRedirectCompleteMember = LinkWorkflowPollResponse::oauthRedirectComplete
    // oneofMember is true only here, since tag 3 is the one case of the response oneof.
    fields.add(
        FieldDescriptor(
            messageDescriptor = companion::descriptor,
            member = oauthRedirectCompleteMember,
            name = "oauth_redirect_complete",
            tag = 3,
            encoding = FieldDescriptor.Type.MessageType(LinkWorkflowPollResponse.OAuthRedirectComplete.Companion),
            oneofMember = true,
            jsonName = "oauthRedirectComplete"
        )
    )
    return MessageDescriptor<LinkWorkflowPollResponse>(
        kClass = LinkWorkflowPollResponse::class,
        codec = companion,
        fields = fields
    )
  }
}
