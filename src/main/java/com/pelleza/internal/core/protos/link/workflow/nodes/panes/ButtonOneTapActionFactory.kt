/*
 * Returns a new default ButtonOneTapAction on each call, with nothing set.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

object ButtonOneTapActionFactory : () -> ButtonListPane.Actions.ButtonOneTapAction {
    override fun invoke() = ButtonListPane.Actions.ButtonOneTapAction()
}
