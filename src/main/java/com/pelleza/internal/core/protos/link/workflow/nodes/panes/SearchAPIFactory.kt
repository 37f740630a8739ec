/*
 * Produces a new default SearchAndSelectPane.Rendering.SearchAPI on each invocation.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes


internal object SearchAPIFactory : Function0<SearchAndSelectPane.Rendering.SearchAPI> {
    override fun invoke(): SearchAndSelectPane.Rendering.SearchAPI = SearchAndSelectPane.Rendering.SearchAPI()
}
