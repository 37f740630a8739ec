/*
 * Builds the message descriptor for ButtonFourTapAction from its class and companion; the field
 * list is empty because the action has no described fields.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.MessageDescriptor

object ButtonFourTapActionDescriptor : () -> MessageDescriptor<ButtonListPane.Actions.ButtonFourTapAction> {
    override fun invoke() = MessageDescriptor<ButtonListPane.Actions.ButtonFourTapAction>(
        ButtonListPane.Actions.ButtonFourTapAction::class,
        ButtonListPane.Actions.ButtonFourTapAction.Companion,
        arrayListOf()
    )
}
