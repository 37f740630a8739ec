package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.core.protos.link.workflow.nodes.panes.SourcePane.Actions.StartAction
import unnamed.Descriptor2
import unnamed.FieldDescriptor

/**
 * StartAction declares no fields, so decoded content is kept only as unknown fields.
 */
internal object StartActionDescriptorFactory : () -> Descriptor2<StartAction> {
  override fun invoke(): Descriptor2<StartAction> = Descriptor2(
    messageClass = StartAction::class,
    messageCompanion = StartAction,
    fields = mutableListOf<FieldDescriptor<StartAction, *>>()
  )
}
