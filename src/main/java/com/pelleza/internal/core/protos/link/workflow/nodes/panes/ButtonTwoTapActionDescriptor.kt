package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.ze4

/**
 * Describes ButtonTwoTapAction by class and companion, with an empty entry list passed.
 */
object ButtonTwoTapActionDescriptor : () -> ze4<ButtonListPane.Actions.ButtonTwoTapAction> {
    override fun invoke() = ze4<ButtonListPane.Actions.ButtonTwoTapAction>(
        ButtonListPane.Actions.ButtonTwoTapAction::class,
        ButtonListPane.Actions.ButtonTwoTapAction.Companion,
        arrayListOf()
    )
}
