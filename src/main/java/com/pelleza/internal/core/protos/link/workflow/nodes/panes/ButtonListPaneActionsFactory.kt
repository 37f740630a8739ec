/*
 * Creates an empty Actions message on each call through its no-argument constructor.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

object ButtonListPaneActionsFactory : () -> ButtonListPane.Actions {
    override fun invoke() = ButtonListPane.Actions()
}
