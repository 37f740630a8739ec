package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import kotlin.jvm.functions.Function0

/**
 * Each invoke builds a new ExitAction, and no instance is cached or shared.
 */
internal object ExitActionFactory : Function0<SearchAndSelectPane.Actions.ExitAction> {
    override fun invoke(): SearchAndSelectPane.Actions.ExitAction = SearchAndSelectPane.Actions.ExitAction()
}
