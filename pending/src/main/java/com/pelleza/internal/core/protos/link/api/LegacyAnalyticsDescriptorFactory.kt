package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.LegacyAnalyticsLinkEventsCodec
import com.pelleza.internal.LegacyAnalyticsLinkEventsGetter
import com.pelleza.internal.LegacyAnalyticsLinkOpenDetailsCodec
import com.pelleza.internal.LegacyAnalyticsLinkOpenDetailsGetter
import com.pelleza.internal.LegacyAnalyticsLogExperimentHitCodec
import com.pelleza.internal.LegacyAnalyticsLogExperimentHitGetter
import com.pelleza.internal.core.protos.analytical.LinkAnalyticsEvents
import com.pelleza.internal.core.protos.analytical.LinkAnalyticsLogExperimentHit
import com.pelleza.internal.core.protos.analytical.LinkAnalyticsOpenDetails
import unnamed.Descriptor
import unnamed.FieldDescriptor

/**
 * All three fields set oneof = true, matching the single data slot in LegacyAnalytics.
 */
internal object LegacyAnalyticsDescriptorFactory : () -> Descriptor<LinkWorkflowEventRequest.LegacyAnalytics> {
    override fun invoke(): Descriptor<LinkWorkflowEventRequest.LegacyAnalytics> {
        val fields = ArrayList<FieldDescriptor>(3)
        val companion = LinkWorkflowEventRequest.LegacyAnalytics.Companion
        // Tags follow this list: log_experiment_hit 1, link_events 2, link_open_details 3. They do
        // not follow the accessor order in LegacyAnalytics.
        fields.add(
            FieldDescriptor(
                codec = LegacyAnalyticsLogExperimentHitCodec(companion),
                propName = "log_experiment_hit",
                tag = 1,
                type = FieldDescriptor.FieldBaseType.MessageValue(LinkAnalyticsLogExperimentHit.Companion),
                getter = LegacyAnalyticsLogExperimentHitGetter.INSTANCE,
                oneof = true,
                jsonName = "logExperimentHit"
            )
        )
        // link_events at tag 2 maps to Data.LinkEvents through its codec and getter.
        fields.add(
            FieldDescriptor(
                codec = LegacyAnalyticsLinkEventsCodec(companion),
                propName = "link_events",
                tag = 2,
                type = FieldDescriptor.FieldBaseType.MessageValue(LinkAnalyticsEvents.Companion),
                getter = LegacyAnalyticsLinkEventsGetter.INSTANCE,
                oneof = true,
                jsonName = "linkEvents"
            )
        )
        fields.add(
            FieldDescriptor(
                codec = LegacyAnalyticsLinkOpenDetailsCodec(companion),
                propName = "link_open_details",
                tag = 3,
                type = FieldDescriptor.FieldBaseType.MessageValue(LinkAnalyticsOpenDetails.Companion),
                getter = LegacyAnalyticsLinkOpenDetailsGetter.INSTANCE,
                oneof = true,
                jsonName = "linkOpenDetails"
            )
        )
        return Descriptor(LinkWorkflowEventRequest.LegacyAnalytics::class, companion, fields)
    }
}
