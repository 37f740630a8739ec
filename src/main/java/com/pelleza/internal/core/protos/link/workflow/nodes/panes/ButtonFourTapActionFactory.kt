/*
 * Returns a new default ButtonFourTapAction on each call, with nothing set.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

object ButtonFourTapActionFactory : () -> ButtonListPane.Actions.ButtonFourTapAction {
    override fun invoke() = ButtonListPane.Actions.ButtonFourTapAction()
}
