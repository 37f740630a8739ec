/*
 * Returns a new TapNoResultsAction from its no-argument constructor whenever invoked.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes


internal object TapNoResultsActionFactory : Function0<SearchAndSelectPane.Actions.TapNoResultsAction> {
    override fun invoke(): SearchAndSelectPane.Actions.TapNoResultsAction = SearchAndSelectPane.Actions.TapNoResultsAction()
}
