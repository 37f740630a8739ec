package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.ze4

/**
 * Describes ButtonThreeTapAction by class and companion, with an empty entry list passed.
 */
object ButtonThreeTapActionDescriptor : () -> ze4<ButtonListPane.Actions.ButtonThreeTapAction> {
    override fun invoke() = ze4<ButtonListPane.Actions.ButtonThreeTapAction>(
        ButtonListPane.Actions.ButtonThreeTapAction::class,
        ButtonListPane.Actions.ButtonThreeTapAction.Companion,
        arrayListOf()
    )
}
