/*
 * Builds the message descriptor for ExitAction, which carries no described fields, from its class
 * and companion object.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.MessageDescriptor

object ExitActionDescriptor : () -> MessageDescriptor<ButtonListPane.Actions.ExitAction> {
    override fun invoke() = MessageDescriptor<ButtonListPane.Actions.ExitAction>(
        ButtonListPane.Actions.ExitAction::class,
        ButtonListPane.Actions.ExitAction.Companion,
        arrayListOf()
    )
}
