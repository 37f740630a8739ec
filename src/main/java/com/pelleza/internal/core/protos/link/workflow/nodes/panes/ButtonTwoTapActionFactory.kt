/*
 * Returns a new default ButtonTwoTapAction on each call, with nothing set.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

object ButtonTwoTapActionFactory : () -> ButtonListPane.Actions.ButtonTwoTapAction {
    override fun invoke() = ButtonListPane.Actions.ButtonTwoTapAction()
}
