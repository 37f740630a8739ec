/*
 * Creates a ClientOpenDelay with an empty delayMs for the companion's lazy defaultInstance.
 */
package com.pelleza.internal.core.protos.link.api

internal object ClientOpenDelayDefaultInstanceFactory : () -> LinkWorkflowEventRequest.ClientOpenDelay {
    override fun invoke(): LinkWorkflowEventRequest.ClientOpenDelay {
        return LinkWorkflowEventRequest.ClientOpenDelay()
    }
}
