/*
 * Returns a new SearchAndSelectPane from the no-argument constructor.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes


internal object SearchAndSelectPaneFactory : Function0<SearchAndSelectPane> {
    override fun invoke(): SearchAndSelectPane = SearchAndSelectPane()
}
