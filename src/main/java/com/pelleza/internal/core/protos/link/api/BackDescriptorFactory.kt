/*
 * Describes Back's two string fields, current_pane_id as 1 and previous_pane_id as 2, each with a
 * getter and a camel-case JSON name. Back's companion calls this lazily when its descriptor is
 * first read.
 */
package com.pelleza.internal.core.protos.link.api

import unnamed.Descriptor
import unnamed.FieldDescriptor

internal object BackDescriptorFactory : () -> Descriptor<LinkWorkflowEventRequest.Back> {
    override fun invoke(): Descriptor<LinkWorkflowEventRequest.Back> {
        // Capacity 2 matches the two fields. Their numbers must stay in step with Back.decodeWith,
        // which maps 1 to currentPaneId and 2 to previousPaneId.
        val fields = ArrayList<FieldDescriptor<LinkWorkflowEventRequest.Back, *>>(2)
        val companion = LinkWorkflowEventRequest.Back.Companion
        fields.add(
            FieldDescriptor(
                messageDescriptor = companion::descriptor,
                name = "current_pane_id",
                number = 1,
                type = FieldDescriptor.Type.Primitive.String(),
                value = LinkWorkflowEventRequest.Back::currentPaneId,
                jsonName = "currentPaneId"
            )
        )
        fields.add(
            FieldDescriptor(
                messageDescriptor = companion::descriptor,
                name = "previous_pane_id",
                number = 2,
                type = FieldDescriptor.Type.Primitive.String(),
                value = LinkWorkflowEventRequest.Back::previousPaneId,
                jsonName = "previousPaneId"
            )
        )
        return Descriptor(LinkWorkflowEventRequest.Back::class, companion, fields)
    }
}
