/*
 * Returns a new default ButtonThreeTapAction on each call through its no-argument constructor.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

object ButtonThreeTapActionFactory : () -> ButtonListPane.Actions.ButtonThreeTapAction {
    override fun invoke() = ButtonListPane.Actions.ButtonThreeTapAction()
}
