package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.ActionsCompanionAccessor
import com.pelleza.internal.StartFieldAccessor
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.SourcePane.Actions
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.SourcePane.Actions.StartAction
import unnamed.Descriptor2
import unnamed.FieldDescriptor

/**
 * Declares the only field, start, with tag 4 and a StartAction message body. oneofMember ties it
 * to the action oneof. jsonName keeps the JSON key the same as the field name.
 */
internal object ActionsDescriptorFactory : () -> Descriptor2<Actions> {
  override fun invoke(): Descriptor2<Actions> = Descriptor2(
    ownerType = Actions::class,
    companion = Actions,
    fieldDescriptors = mutableListOf(FieldDescriptor(
      companion = ActionsCompanionAccessor(Actions),
      name = "start",
      tag = 4,
      kind = FieldDescriptor.Kind.Message(StartAction),
      fieldAccessor = StartFieldAccessor,
      oneofMember = true,
      jsonName = "start"
    ))
  )
}
