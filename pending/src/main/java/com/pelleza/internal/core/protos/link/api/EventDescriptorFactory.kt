package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.EventActivateExperimentCodec
import com.pelleza.internal.EventActivateExperimentGetter
import com.pelleza.internal.EventActionOverrideCodec
import com.pelleza.internal.EventActionOverrideGetter
import com.pelleza.internal.EventBackCodec
import com.pelleza.internal.EventBackGetter
import com.pelleza.internal.EventClientOpenDelayCodec
import com.pelleza.internal.EventClientOpenDelayGetter
import com.pelleza.internal.EventWorkflowSessionIdCodec
import com.pelleza.internal.EventWorkflowSessionIdGetter
import unnamed.Descriptor
import unnamed.FieldDescriptor

/**
 * Five fields. Four carry oneof = true and fill Event.data, while workflow_session_id at tag 4 is
 * a separate plain field.
 */
internal object EventDescriptorFactory : () -> Descriptor<LinkWorkflowEventRequest.Event> {
    override fun invoke(): Descriptor<LinkWorkflowEventRequest.Event> {
        val fields = ArrayList<FieldDescriptor>(5)
        val companion = LinkWorkflowEventRequest.Event.Companion
        fields.add(
            FieldDescriptor(
                codec = EventActionOverrideCodec(companion),
                propName = "action_override",
                tag = 1,
                type = FieldDescriptor.FieldBaseType.MessageValue(LinkWorkflowEventRequest.ActionOverride.Companion),
                getter = EventActionOverrideGetter.INSTANCE,
                oneof = true,
                jsonName = "actionOverride"
            )
        )
        fields.add(
            FieldDescriptor(
                codec = EventBackCodec(companion),
                propName = "back",
                tag = 2,
                type = FieldDescriptor.FieldBaseType.MessageValue(LinkWorkflowEventRequest.Back.Companion),
                getter = EventBackGetter.INSTANCE,
                oneof = true,
                jsonName = "back"
            )
        )
        fields.add(
            FieldDescriptor(
                codec = EventClientOpenDelayCodec(companion),
                propName = "client_open_delay",
                tag = 3,
                type = FieldDescriptor.FieldBaseType.MessageValue(LinkWorkflowEventRequest.ClientOpenDelay.Companion),
                getter = EventClientOpenDelayGetter.INSTANCE,
                oneof = true,
                jsonName = "clientOpenDelay"
            )
        )
        // Lies between oneof tags 3 and 5 but has no oneof flag, so it is kept in its own property
        // rather than in data.
        fields.add(
            FieldDescriptor(
                codec = EventWorkflowSessionIdCodec(companion),
                propName = "workflow_session_id",
                tag = 4,
                type = FieldDescriptor.FieldBaseType.Primitive.StringValue(),
                getter = EventWorkflowSessionIdGetter.INSTANCE,
                jsonName = "workflowSessionId"
            )
        )
        // activate_experiment uses tag 5, not 4. The list order is by tag, not by the case order
        // in Event.Data.
        fields.add(
            FieldDescriptor(
                codec = EventActivateExperimentCodec(companion),
                propName = "activate_experiment",
                tag = 5,
                type = FieldDescriptor.FieldBaseType.MessageValue(LinkWorkflowEventRequest.ActivateExperiment.Companion),
                getter = EventActivateExperimentGetter.INSTANCE,
                oneof = true,
                jsonName = "activateExperiment"
            )
        )
        return Descriptor(LinkWorkflowEventRequest.Event::class, companion, fields)
    }
}
