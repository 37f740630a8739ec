/*
 * Builds StartAction's descriptor with no fields; the companion builds it lazily on first access,
 * and every instance then returns that one descriptor.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.core.protos.link.workflow.nodes.panes.SourcePane.Actions.StartAction
import unnamed.MessageDescriptor
import unnamed.FieldDescriptor

internal object StartActionDescriptorFactory : () -> MessageDescriptor<StartAction> {
  override fun invoke(): MessageDescriptor<StartAction> = MessageDescriptor(
    messageClass = StartAction::class,
    messageCompanion = StartAction,
    fields = mutableListOf<FieldDescriptor<StartAction, *>>()
  )
}
