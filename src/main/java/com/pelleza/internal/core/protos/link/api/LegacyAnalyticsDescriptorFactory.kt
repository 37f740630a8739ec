/*
 * Describes LegacyAnalytics as three oneof members numbered 1 to 3, each a message type from the
 * analytical package. Their getters all read the same data property, so a decoded instance exposes
 * at most one of them. The LegacyAnalytics companion obtains this descriptor lazily on first
 * access.
 */
package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.core.protos.analytical.LinkAnalyticsEvents
import com.pelleza.internal.core.protos.analytical.LinkAnalyticsLogExperimentHit
import com.pelleza.internal.core.protos.analytical.LinkAnalyticsOpenDetails
import unnamed.Descriptor
import unnamed.FieldDescriptor

internal object LegacyAnalyticsDescriptorFactory : () -> Descriptor<LinkWorkflowEventRequest.LegacyAnalytics> {
    override fun invoke(): Descriptor<LinkWorkflowEventRequest.LegacyAnalytics> {
        // Capacity 3 matches the three add calls. Renumber or reorder these only together with the
        // branches in LegacyAnalytics.decodeWith.
        val fields = ArrayList<FieldDescriptor<LinkWorkflowEventRequest.LegacyAnalytics, *>>(3)
        val companion = LinkWorkflowEventRequest.LegacyAnalytics.Companion
        // The Message type takes the imported class's companion object to identify the nested
        // message type. The same pattern is used for all three fields here.
        fields.add(
            FieldDescriptor(
                messageDescriptor = companion::descriptor,
                name = "log_experiment_hit",
                number = 1,
                type = FieldDescriptor.Type.Message(LinkAnalyticsLogExperimentHit.Companion),
                value = LinkWorkflowEventRequest.LegacyAnalytics::logExperimentHit,
                oneofMember = true,
                jsonName = "logExperimentHit"
            )
        )
        fields.add(
            FieldDescriptor(
                messageDescriptor = companion::descriptor,
                name = "link_events",
                number = 2,
                type = FieldDescriptor.Type.Message(LinkAnalyticsEvents.Companion),
                value = LinkWorkflowEventRequest.LegacyAnalytics::linkEvents,
                oneofMember = true,
                jsonName = "linkEvents"
            )
        )
        fields.add(
            FieldDescriptor(
                messageDescriptor = companion::descriptor,
                name = "link_open_details",
                number = 3,
                type = FieldDescriptor.Type.Message(LinkAnalyticsOpenDetails.Companion),
                value = LinkWorkflowEventRequest.LegacyAnalytics::linkOpenDetails,
                oneofMember = true,
                jsonName = "linkOpenDetails"
            )
        )
        return Descriptor(LinkWorkflowEventRequest.LegacyAnalytics::class, companion, fields)
    }
}
