/*
 * Returns a new ExtraHeadersEntry from its no-argument constructor each time it is invoked.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes


internal object ExtraHeadersEntryFactory : Function0<SearchAndSelectPane.Rendering.SearchAPI.ExtraHeadersEntry> {
    override fun invoke(): SearchAndSelectPane.Rendering.SearchAPI.ExtraHeadersEntry = SearchAndSelectPane.Rendering.SearchAPI.ExtraHeadersEntry()
}
