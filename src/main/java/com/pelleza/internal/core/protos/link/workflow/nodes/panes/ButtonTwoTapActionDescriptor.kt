/*
 * Builds the message descriptor for ButtonTwoTapAction, which describes no fields, so each call
 * yields a descriptor with an empty list.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.MessageDescriptor

object ButtonTwoTapActionDescriptor : () -> MessageDescriptor<ButtonListPane.Actions.ButtonTwoTapAction> {
    override fun invoke() = MessageDescriptor<ButtonListPane.Actions.ButtonTwoTapAction>(
        ButtonListPane.Actions.ButtonTwoTapAction::class,
        ButtonListPane.Actions.ButtonTwoTapAction.Companion,
        arrayListOf()
    )
}
