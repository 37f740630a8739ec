/*
 * Supplies a new, default-constructed SearchAndSelectPane.Rendering.Events on each call.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes


internal object EventsFactory : Function0<SearchAndSelectPane.Rendering.Events> {
    override fun invoke(): SearchAndSelectPane.Rendering.Events = SearchAndSelectPane.Rendering.Events()
}
