/*
 * Builds the Actions descriptor, which declares one field: start, number 4, a StartAction message
 * that belongs to the oneof.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.core.protos.link.workflow.nodes.panes.SourcePane.Actions
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.SourcePane.Actions.StartAction
import unnamed.MessageDescriptor
import unnamed.FieldDescriptor

internal object ActionsDescriptorFactory : () -> MessageDescriptor<Actions> {
  override fun invoke(): MessageDescriptor<Actions> = MessageDescriptor(
    messageClass = Actions::class,
    messageCompanion = Actions,
    fields = mutableListOf(FieldDescriptor(
      messageDescriptor = Actions.Companion::descriptor,
      name = "start",
      number = 4,
      type = FieldDescriptor.Type.Message(StartAction),
      value = Actions::start,
      oneofMember = true,
      jsonName = "start"
    ))
  )
}
