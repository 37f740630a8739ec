package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.ze4

/**
 * Describes ExitAction by class and companion, with an empty list passed.
 */
object ExitActionDescriptor : () -> ze4<ButtonListPane.Actions.ExitAction> {
    override fun invoke() = ze4<ButtonListPane.Actions.ExitAction>(
        ButtonListPane.Actions.ExitAction::class,
        ButtonListPane.Actions.ExitAction.Companion,
        arrayListOf()
    )
}
