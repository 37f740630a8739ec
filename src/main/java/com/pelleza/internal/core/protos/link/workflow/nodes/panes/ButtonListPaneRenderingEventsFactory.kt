package com.pelleza.internal.core.protos.link.workflow.nodes.panes

/**
 * Returns a new, empty Rendering.Events on every call, using constructor defaults.
 */
object ButtonListPaneRenderingEventsFactory : () -> ButtonListPane.Rendering.Events {
    override fun invoke() = ButtonListPane.Rendering.Events()
}
