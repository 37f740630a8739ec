package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.ActivateExperimentKeyCodec
import com.pelleza.internal.ActivateExperimentKeyGetter
import unnamed.Descriptor
import unnamed.FieldDescriptor

/**
 * A single string field, experiment_key, at tag 1; capacity 1 matches.
 */
internal object ActivateExperimentDescriptorFactory : () -> Descriptor<LinkWorkflowEventRequest.ActivateExperiment> {
    override fun invoke(): Descriptor<LinkWorkflowEventRequest.ActivateExperiment> {
        val fields = ArrayList<FieldDescriptor>(1)
        val companion = LinkWorkflowEventRequest.ActivateExperiment.Companion
        fields.add(
            FieldDescriptor(
                codec = ActivateExperimentKeyCodec(companion),
                propName = "experiment_key",
                tag = 1,
                type = FieldDescriptor.FieldBaseType.Primitive.StringValue(),
                getter = ActivateExperimentKeyGetter.INSTANCE,
                jsonName = "experimentKey"
            )
        )
        return Descriptor(LinkWorkflowEventRequest.ActivateExperiment::class, companion, fields)
    }
}
