package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.Descriptor
import unnamed.FieldDescriptor

// Builds the message descriptor; this message has no fields.
object ExitActionDescriptor : Function0<Descriptor<ConsentPane.Actions.ExitAction>> {
  override fun invoke(): Descriptor<ConsentPane.Actions.ExitAction> {
    // Zero-capacity list: the message is known only by its type, never by content.
    val fieldList = ArrayList<FieldDescriptor<ConsentPane.Actions.ExitAction, *>>(0)
    return Descriptor(
      ConsentPane.Actions.ExitAction::class,
      ConsentPane.Actions.ExitAction.Companion,
      fieldList
    )
  }
}
