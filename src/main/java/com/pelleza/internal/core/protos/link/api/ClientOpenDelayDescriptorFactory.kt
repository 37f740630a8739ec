/*
 * Describes ClientOpenDelay's single field delay_ms as primitive string field 1 with the JSON name
 * delayMs. The companion's descriptor builds it lazily.
 */
package com.pelleza.internal.core.protos.link.api

import unnamed.Descriptor
import unnamed.FieldDescriptor

internal object ClientOpenDelayDescriptorFactory : () -> Descriptor<LinkWorkflowEventRequest.ClientOpenDelay> {
    override fun invoke(): Descriptor<LinkWorkflowEventRequest.ClientOpenDelay> {
        // There is one field, so capacity is 1. Its number must match ClientOpenDelay.decodeWith,
        // which stores field 1 in delayMs.
        val fields = ArrayList<FieldDescriptor<LinkWorkflowEventRequest.ClientOpenDelay, *>>(1)
        val companion = LinkWorkflowEventRequest.ClientOpenDelay.Companion
        fields.add(
            FieldDescriptor(
                messageDescriptor = companion::descriptor,
                name = "delay_ms",
                number = 1,
                type = FieldDescriptor.Type.Primitive.String(),
                value = LinkWorkflowEventRequest.ClientOpenDelay::delayMs,
                jsonName = "delayMs"
            )
        )
        return Descriptor(LinkWorkflowEventRequest.ClientOpenDelay::class, companion, fields)
    }
}
