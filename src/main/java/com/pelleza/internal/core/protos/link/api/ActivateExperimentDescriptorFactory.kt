/*
 * Describes ActivateExperiment's only field, experiment_key, as string field 1 with the JSON name
 * experimentKey. The companion builds its descriptor from this on first access.
 */
package com.pelleza.internal.core.protos.link.api

import unnamed.Descriptor
import unnamed.FieldDescriptor

internal object ActivateExperimentDescriptorFactory : () -> Descriptor<LinkWorkflowEventRequest.ActivateExperiment> {
    override fun invoke(): Descriptor<LinkWorkflowEventRequest.ActivateExperiment> {
        // Capacity 1 fits the single field. Its number must match the one branch in
        // ActivateExperiment.decodeWith.
        val fields = ArrayList<FieldDescriptor<LinkWorkflowEventRequest.ActivateExperiment, *>>(1)
        val companion = LinkWorkflowEventRequest.ActivateExperiment.Companion
        fields.add(
            FieldDescriptor(
                messageDescriptor = companion::descriptor,
                name = "experiment_key",
                number = 1,
                type = FieldDescriptor.Type.Primitive.String(),
                value = LinkWorkflowEventRequest.ActivateExperiment::experimentKey,
                jsonName = "experimentKey"
            )
        )
        return Descriptor(LinkWorkflowEventRequest.ActivateExperiment::class, companion, fields)
    }
}
