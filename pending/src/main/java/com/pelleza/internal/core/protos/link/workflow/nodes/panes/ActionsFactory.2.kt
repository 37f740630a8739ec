package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import kotlin.jvm.functions.Function0

/**
 * Each invoke builds a new Actions, and no instance is cached or shared.
 */
internal object ActionsFactory : Function0<SearchAndSelectPane.Actions> {
    override fun invoke(): SearchAndSelectPane.Actions = SearchAndSelectPane.Actions()
}
