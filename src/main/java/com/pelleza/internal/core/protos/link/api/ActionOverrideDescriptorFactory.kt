/*
 * Builds the field metadata for ActionOverride: current_pane_id is string field 1 and
 * local_action_id is string field 2. Each FieldDescriptor pairs a proto name and number with a
 * getter and a camel-case JSON name. The ActionOverride companion runs this factory lazily, the
 * first time its descriptor is read.
 */
package com.pelleza.internal.core.protos.link.api

import unnamed.Descriptor
import unnamed.FieldDescriptor

internal object ActionOverrideDescriptorFactory : () -> Descriptor<LinkWorkflowEventRequest.ActionOverride> {
    override fun invoke(): Descriptor<LinkWorkflowEventRequest.ActionOverride> {
        // Capacity 2 matches the two fields added below. These numbers must stay in step with
        // ActionOverride.decodeWith, which maps 1 to currentPaneId and 2 to localActionId.
        val fields = ArrayList<FieldDescriptor<LinkWorkflowEventRequest.ActionOverride, *>>(2)
        val companion = LinkWorkflowEventRequest.ActionOverride.Companion
        // messageDescriptor is passed as a property reference, so the descriptor that this factory
        // is still building is not read while the list is made.
        fields.add(
            FieldDescriptor(
                messageDescriptor = companion::descriptor,
                name = "current_pane_id",
                number = 1,
                type = FieldDescriptor.Type.Primitive.String(),
                value = LinkWorkflowEventRequest.ActionOverride::currentPaneId,
                jsonName = "currentPaneId"
            )
        )
        fields.add(
            FieldDescriptor(
                messageDescriptor = companion::descriptor,
                name = "local_action_id",
                number = 2,
                type = FieldDescriptor.Type.Primitive.String(),
                value = LinkWorkflowEventRequest.ActionOverride::localActionId,
                jsonName = "localActionId"
            )
        )
        return Descriptor(LinkWorkflowEventRequest.ActionOverride::class, companion, fields)
    }
}
