/*
 * Creates a fresh ResponseResultItemKeyPathMappingEntry through its no-argument constructor on
 * every call, so each call yields a separate instance.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes


internal object ResponseResultItemKeyPathMappingEntryFactory : Function0<SearchAndSelectPane.Rendering.SearchAPI.ResponseResultItemKeyPathMappingEntry> {
    override fun invoke(): SearchAndSelectPane.Rendering.SearchAPI.ResponseResultItemKeyPathMappingEntry = SearchAndSelectPane.Rendering.SearchAPI.ResponseResultItemKeyPathMappingEntry()
}
