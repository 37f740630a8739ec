/*
 * Describes Event's five fields. Four are nested-message fields flagged oneofMember, which share
 * the single data slot, and workflow_session_id is an ordinary string. Fields are added in number
 * order, so the plain field 4 sits between oneof members 3 and 5. The Event companion builds this
 * lazily the first time its descriptor is read, and Event.decodeWith must use the same numbers.
 */
package com.pelleza.internal.core.protos.link.api

import unnamed.Descriptor
import unnamed.FieldDescriptor

internal object EventDescriptorFactory : () -> Descriptor<LinkWorkflowEventRequest.Event> {
    override fun invoke(): Descriptor<LinkWorkflowEventRequest.Event> {
        // Capacity 5 equals the number of add calls below.
        val fields = ArrayList<FieldDescriptor<LinkWorkflowEventRequest.Event, *>>(5)
        val companion = LinkWorkflowEventRequest.Event.Companion
        // oneofMember = true ties this field to Event.data. Only the getter for the current Data
        // subclass returns non-null, so at most one of the four flagged fields holds a value at a
        // time.
        fields.add(
            FieldDescriptor(
                messageDescriptor = companion::descriptor,
                name = "action_override",
                number = 1,
                type = FieldDescriptor.Type.Message(LinkWorkflowEventRequest.ActionOverride.Companion),
                value = LinkWorkflowEventRequest.Event::actionOverride,
                oneofMember = true,
                jsonName = "actionOverride"
            )
        )
        fields.add(
            FieldDescriptor(
                messageDescriptor = companion::descriptor,
                name = "back",
                number = 2,
                type = FieldDescriptor.Type.Message(LinkWorkflowEventRequest.Back.Companion),
                value = LinkWorkflowEventRequest.Event::back,
                oneofMember = true,
                jsonName = "back"
            )
        )
        fields.add(
            FieldDescriptor(
                messageDescriptor = companion::descriptor,
                name = "client_open_delay",
                number = 3,
                type = FieldDescriptor.Type.Message(LinkWorkflowEventRequest.ClientOpenDelay.Companion),
                value = LinkWorkflowEventRequest.Event::clientOpenDelay,
                oneofMember = true,
                jsonName = "clientOpenDelay"
            )
        )
        // This field has no oneofMember flag: workflowSessionId is stored beside data and is kept
        // whichever oneof case is set.
        fields.add(
            FieldDescriptor(
                messageDescriptor = companion::descriptor,
                name = "workflow_session_id",
                number = 4,
                type = FieldDescriptor.Type.Primitive.String(),
                value = LinkWorkflowEventRequest.Event::workflowSessionId,
                jsonName = "workflowSessionId"
            )
        )
        // Although it is numbered after the plain field 4, activate_experiment is a fifth oneof
        // member and competes for the same data slot as fields 1 to 3.
        fields.add(
            FieldDescriptor(
                messageDescriptor = companion::descriptor,
                name = "activate_experiment",
                number = 5,
                type = FieldDescriptor.Type.Message(LinkWorkflowEventRequest.ActivateExperiment.Companion),
                value = LinkWorkflowEventRequest.Event::activateExperiment,
                oneofMember = true,
                jsonName = "activateExperiment"
            )
        )
        return Descriptor(LinkWorkflowEventRequest.Event::class, companion, fields)
    }
}
