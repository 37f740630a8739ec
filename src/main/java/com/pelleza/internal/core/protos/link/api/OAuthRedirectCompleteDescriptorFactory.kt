/*
 * Builds the descriptor of the nested OAuthRedirectComplete message, with its single boolean field
 * numbered 1. It runs once, as the lazy initializer of that message's companion descriptor.
 */
package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.core.protos.link.api.LinkWorkflowPollResponse.OAuthRedirectComplete
import unnamed.FieldDescriptor
import unnamed.MessageDescriptor

/**
 * Builds the descriptor of [OAuthRedirectComplete] and its fields.
 */
internal object OAuthRedirectCompleteDescriptorFactory :
    Function0<MessageDescriptor<OAuthRedirectComplete>> {
  override fun invoke(): MessageDescriptor<OAuthRedirectComplete> {
    val companion = LinkWorkflowPollResponse.OAuthRedirectComplete.Companion
    // Capacity 1 matches the single field added.
    val fields = ArrayList<FieldDescriptor<OAuthRedirectComplete, *>>(1)
    val isCompleteMember = LinkWorkflowPollResponse.OAuthRedirectComplete::isComplete
    // messageDescriptor receives a property reference, not a read value, so building this
    // descriptor does not touch the lazy value that is still being initialized.
    fields.add(
        FieldDescriptor(
            messageDescriptor = companion::descriptor,
            value = OAuthRedirectComplete::isComplete,
            name = "is_complete",
            number = 1,
            type = FieldDescriptor.Type.Primitive.Bool(),
            oneofMember = false,
            jsonName = "isComplete"
        )
    )
    // messageCompanion links the descriptor to the companion that holds decodeWith.
    return MessageDescriptor<OAuthRedirectComplete>(
        messageClass = OAuthRedirectComplete::class,
        messageCompanion = companion,
        fields = fields
    )
  }
}
