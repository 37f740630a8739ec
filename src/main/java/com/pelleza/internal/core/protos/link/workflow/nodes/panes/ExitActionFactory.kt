/*
 * Returns a new default ExitAction on each call, with nothing set.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

object ExitActionFactory : () -> ButtonListPane.Actions.ExitAction {
    override fun invoke() = ButtonListPane.Actions.ExitAction()
}
