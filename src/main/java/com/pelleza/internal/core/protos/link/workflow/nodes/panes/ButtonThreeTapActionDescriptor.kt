/*
 * Builds the message descriptor for ButtonThreeTapAction from its class and companion, with an
 * empty field list because the action describes no fields.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.MessageDescriptor

object ButtonThreeTapActionDescriptor : () -> MessageDescriptor<ButtonListPane.Actions.ButtonThreeTapAction> {
    override fun invoke() = MessageDescriptor<ButtonListPane.Actions.ButtonThreeTapAction>(
        ButtonListPane.Actions.ButtonThreeTapAction::class,
        ButtonListPane.Actions.ButtonThreeTapAction.Companion,
        arrayListOf()
    )
}
