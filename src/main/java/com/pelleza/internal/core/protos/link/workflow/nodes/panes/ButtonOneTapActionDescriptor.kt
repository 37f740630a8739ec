/*
 * Builds the message descriptor for ButtonOneTapAction, which lists no fields, from the action's
 * class and companion object.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.MessageDescriptor

object ButtonOneTapActionDescriptor : () -> MessageDescriptor<ButtonListPane.Actions.ButtonOneTapAction> {
    override fun invoke() = MessageDescriptor<ButtonListPane.Actions.ButtonOneTapAction>(
        ButtonListPane.Actions.ButtonOneTapAction::class,
        ButtonListPane.Actions.ButtonOneTapAction.Companion,
        arrayListOf()
    )
}
