/*
 * Builds the descriptor for the top-level request: legacy_analytics (1) and events (3) are
 * repeated nested messages, and workflow_session_id (2) is a string. Each FieldDescriptor ties a
 * proto name and number to a getter and a JSON name. LinkWorkflowEventRequest's companion builds
 * this once, lazily, when its descriptor is first accessed.
 */
package com.pelleza.internal.core.protos.link.api

import unnamed.Descriptor
import unnamed.FieldDescriptor

internal object DescriptorFactory : () -> Descriptor<LinkWorkflowEventRequest> {
    override fun invoke(): Descriptor<LinkWorkflowEventRequest> {
        // Capacity 3 matches the fields added below. The numbers must stay aligned with the
        // branches in the companion's decodeWith.
        val fields = ArrayList<FieldDescriptor<LinkWorkflowEventRequest, *>>(3)
        val companion = LinkWorkflowEventRequest.Companion
        // Repeated wraps a Message type, and that type is identified by the element's companion.
        // Here each element is described through LegacyAnalytics.Companion.
        fields.add(
            FieldDescriptor(
                messageDescriptor = companion::descriptor,
                name = "legacy_analytics",
                number = 1,
                type = FieldDescriptor.Type.Repeated(
                    FieldDescriptor.Type.Message(LinkWorkflowEventRequest.LegacyAnalytics.Companion)
                ),
                value = LinkWorkflowEventRequest::legacyAnalytics,
                jsonName = "legacyAnalytics"
            )
        )
        fields.add(
            FieldDescriptor(
                messageDescriptor = companion::descriptor,
                name = "workflow_session_id",
                number = 2,
                type = FieldDescriptor.Type.Primitive.String(),
                value = LinkWorkflowEventRequest::workflowSessionId,
                jsonName = "workflowSessionId"
            )
        )
        fields.add(
            FieldDescriptor(
                messageDescriptor = companion::descriptor,
                name = "events",
                number = 3,
                type = FieldDescriptor.Type.Repeated(
                    FieldDescriptor.Type.Message(LinkWorkflowEventRequest.Event.Companion)
                ),
                value = LinkWorkflowEventRequest::events,
                jsonName = "events"
            )
        )
        return Descriptor(LinkWorkflowEventRequest::class, companion, fields)
    }
}
