package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.RequestEventsCodec
import com.pelleza.internal.RequestEventsGetter
import com.pelleza.internal.RequestLegacyAnalyticsCodec
import com.pelleza.internal.RequestLegacyAnalyticsGetter
import com.pelleza.internal.RequestWorkflowSessionIdCodec
import com.pelleza.internal.RequestWorkflowSessionIdGetter
import unnamed.Descriptor
import unnamed.FieldDescriptor

/**
 * Describes the three wire fields. Tags 1, 2 and 3 must stay fixed for already-encoded data to
 * keep decoding into the same properties.
 */
internal object DescriptorFactory : () -> Descriptor<LinkWorkflowEventRequest> {
    override fun invoke(): Descriptor<LinkWorkflowEventRequest> {
        // Capacity 3 matches the three fields added below.
        val fields = ArrayList<FieldDescriptor>(3)
        val companion = LinkWorkflowEventRequest.Companion
        // Repeated LegacyAnalytics messages at tag 1. propName is the proto field name and
        // jsonName the JSON key.
        fields.add(
            FieldDescriptor(
                codec = RequestLegacyAnalyticsCodec(companion),
                propName = "legacy_analytics",
                tag = 1,
                type = FieldDescriptor.FieldBaseType.Repeated(
                    FieldDescriptor.FieldBaseType.MessageValue(LinkWorkflowEventRequest.LegacyAnalytics.Companion)
                ),
                getter = RequestLegacyAnalyticsGetter.INSTANCE,
                jsonName = "legacyAnalytics"
            )
        )
        // A plain string not in any oneof; it maps to workflowSessionId.
        fields.add(
            FieldDescriptor(
                codec = RequestWorkflowSessionIdCodec(companion),
                propName = "workflow_session_id",
                tag = 2,
                type = FieldDescriptor.FieldBaseType.Primitive.StringValue(),
                getter = RequestWorkflowSessionIdGetter.INSTANCE,
                jsonName = "workflowSessionId"
            )
        )
        fields.add(
            FieldDescriptor(
                codec = RequestEventsCodec(companion),
                propName = "events",
                tag = 3,
                type = FieldDescriptor.FieldBaseType.Repeated(
                    FieldDescriptor.FieldBaseType.MessageValue(LinkWorkflowEventRequest.Event.Companion)
                ),
                getter = RequestEventsGetter.INSTANCE,
                jsonName = "events"
            )
        )
        return Descriptor(LinkWorkflowEventRequest::class, companion, fields)
    }
}
