/*
 * Returns a new default ButtonFiveTapAction on each call, with nothing set.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

object ButtonFiveTapActionFactory : () -> ButtonListPane.Actions.ButtonFiveTapAction {
    override fun invoke() = ButtonListPane.Actions.ButtonFiveTapAction()
}
