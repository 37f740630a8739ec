/*
 * Creates an ActionOverride with all constructor defaults, which backs the companion's lazy
 * defaultInstance.
 */
package com.pelleza.internal.core.protos.link.api

internal object ActionOverrideDefaultInstanceFactory : () -> LinkWorkflowEventRequest.ActionOverride {
    override fun invoke(): LinkWorkflowEventRequest.ActionOverride {
        return LinkWorkflowEventRequest.ActionOverride()
    }
}
