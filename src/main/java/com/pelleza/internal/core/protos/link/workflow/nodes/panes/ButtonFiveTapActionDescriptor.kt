package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.ze4

/**
 * Describes ButtonFiveTapAction by class and companion, with an empty entry list passed.
 */
object ButtonFiveTapActionDescriptor : () -> ze4<ButtonListPane.Actions.ButtonFiveTapAction> {
    override fun invoke() = ze4<ButtonListPane.Actions.ButtonFiveTapAction>(
        ButtonListPane.Actions.ButtonFiveTapAction::class,
        ButtonListPane.Actions.ButtonFiveTapAction.Companion,
        arrayListOf()
    )
}
