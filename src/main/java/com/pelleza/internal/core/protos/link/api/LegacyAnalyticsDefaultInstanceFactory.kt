/*
 * Creates a LegacyAnalytics with data set to null, which backs the companion's lazy
 * defaultInstance.
 */
package com.pelleza.internal.core.protos.link.api

internal object LegacyAnalyticsDefaultInstanceFactory : () -> LinkWorkflowEventRequest.LegacyAnalytics {
    override fun invoke(): LinkWorkflowEventRequest.LegacyAnalytics {
        return LinkWorkflowEventRequest.LegacyAnalytics()
    }
}
