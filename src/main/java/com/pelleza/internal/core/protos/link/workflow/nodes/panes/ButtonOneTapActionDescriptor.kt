package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.ze4

/**
 * Describes ButtonOneTapAction by class and companion, with an empty entry list passed.
 */
object ButtonOneTapActionDescriptor : () -> ze4<ButtonListPane.Actions.ButtonOneTapAction> {
    override fun invoke() = ze4<ButtonListPane.Actions.ButtonOneTapAction>(
        ButtonListPane.Actions.ButtonOneTapAction::class,
        ButtonListPane.Actions.ButtonOneTapAction.Companion,
        arrayListOf()
    )
}
