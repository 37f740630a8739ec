/*
 * Creates a LinkWorkflowEventRequest with empty lists and an empty session id, used lazily as
 * defaultInstance.
 */
package com.pelleza.internal.core.protos.link.api

internal object DefaultInstanceFactory : () -> LinkWorkflowEventRequest {
    override fun invoke(): LinkWorkflowEventRequest {
        return LinkWorkflowEventRequest()
    }
}
