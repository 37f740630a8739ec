package com.pelleza.internal.core.protos.link.api

/**
 * Builds an Event with an empty session id and data null.
 */
internal object EventDefaultInstanceFactory : () -> LinkWorkflowEventRequest.Event {
    override fun invoke(): LinkWorkflowEventRequest.Event {
        return LinkWorkflowEventRequest.Event()
    }
}
