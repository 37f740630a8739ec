package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import kotlin.jvm.functions.Function0

/**
 * Each invoke builds a new SearchAndSelectPane, and no instance is cached or shared.
 */
internal object SearchAndSelectPaneFactory : Function0<SearchAndSelectPane> {
    override fun invoke(): SearchAndSelectPane = SearchAndSelectPane()
}
