/*
 * Builds the message descriptor for ButtonFiveTapAction, a message with no described fields, so
 * its field list stays empty on every call.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.MessageDescriptor

object ButtonFiveTapActionDescriptor : () -> MessageDescriptor<ButtonListPane.Actions.ButtonFiveTapAction> {
    override fun invoke() = MessageDescriptor<ButtonListPane.Actions.ButtonFiveTapAction>(
        ButtonListPane.Actions.ButtonFiveTapAction::class,
        ButtonListPane.Actions.ButtonFiveTapAction.Companion,
        arrayListOf()
    )
}
