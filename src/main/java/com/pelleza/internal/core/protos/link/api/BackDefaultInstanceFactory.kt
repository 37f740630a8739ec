/*
 * Creates a Back with both pane ids empty, which serves as the companion's lazy defaultInstance.
 */
package com.pelleza.internal.core.protos.link.api

internal object BackDefaultInstanceFactory : () -> LinkWorkflowEventRequest.Back {
    override fun invoke(): LinkWorkflowEventRequest.Back {
        return LinkWorkflowEventRequest.Back()
    }
}
