/*
 * Returns a new default ButtonListPane on each call, with no fields set.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

object ButtonListPaneFactory : () -> ButtonListPane {
    override fun invoke() = ButtonListPane()
}
