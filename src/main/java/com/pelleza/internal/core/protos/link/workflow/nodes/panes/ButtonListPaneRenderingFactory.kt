package com.pelleza.internal.core.protos.link.workflow.nodes.panes

/**
 * Returns a new, empty ButtonListPane.Rendering on every call, using constructor defaults.
 */
object ButtonListPaneRenderingFactory : () -> ButtonListPane.Rendering {
    override fun invoke() = ButtonListPane.Rendering()
}
