package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.ze4

/**
 * Describes ButtonFourTapAction by class and companion, with an empty entry list passed.
 */
object ButtonFourTapActionDescriptor : () -> ze4<ButtonListPane.Actions.ButtonFourTapAction> {
    override fun invoke() = ze4<ButtonListPane.Actions.ButtonFourTapAction>(
        ButtonListPane.Actions.ButtonFourTapAction::class,
        ButtonListPane.Actions.ButtonFourTapAction.Companion,
        arrayListOf()
    )
}
