/*
 * Creates a new default SubmitAction each time it is invoked.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes


internal object SubmitActionFactory : Function0<SearchAndSelectPane.Actions.SubmitAction> {
    override fun invoke(): SearchAndSelectPane.Actions.SubmitAction = SearchAndSelectPane.Actions.SubmitAction()
}
