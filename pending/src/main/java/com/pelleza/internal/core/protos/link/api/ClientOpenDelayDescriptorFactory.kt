package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.ClientOpenDelayCodec
import com.pelleza.internal.ClientOpenDelayGetter
import unnamed.Descriptor
import unnamed.FieldDescriptor

/**
 * delay_ms is declared a string, matching the String property. Changing it to a numeric type would
 * change its wire type.
 */
internal object ClientOpenDelayDescriptorFactory : () -> Descriptor<LinkWorkflowEventRequest.ClientOpenDelay> {
    override fun invoke(): Descriptor<LinkWorkflowEventRequest.ClientOpenDelay> {
        val fields = ArrayList<FieldDescriptor>(1)
        val companion = LinkWorkflowEventRequest.ClientOpenDelay.Companion
        fields.add(
            FieldDescriptor(
                codec = ClientOpenDelayCodec(companion),
                propName = "delay_ms",
                tag = 1,
                type = FieldDescriptor.FieldBaseType.Primitive.StringValue(),
                getter = ClientOpenDelayGetter.INSTANCE,
                jsonName = "delayMs"
            )
        )
        return Descriptor(LinkWorkflowEventRequest.ClientOpenDelay::class, companion, fields)
    }
}
