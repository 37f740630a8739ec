/*
 * Creates an ActivateExperiment with an empty experimentKey, which feeds the companion's lazy
 * defaultInstance.
 */
package com.pelleza.internal.core.protos.link.api

internal object ActivateExperimentDefaultInstanceFactory : () -> LinkWorkflowEventRequest.ActivateExperiment {
    override fun invoke(): LinkWorkflowEventRequest.ActivateExperiment {
        return LinkWorkflowEventRequest.ActivateExperiment()
    }
}
