/*
 * Describes the field-less ButtonTapAction message, the type of field 2 in ConsentPane.Actions, by
 * passing its class and companion with no fields.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.Descriptor
import unnamed.FieldDescriptor

// Builds the message descriptor; this message has no fields.
object ButtonTapActionDescriptor : Function0<Descriptor<ConsentPane.Actions.ButtonTapAction>> {
  override fun invoke(): Descriptor<ConsentPane.Actions.ButtonTapAction> {
    // Sized at zero because no entries are added before the list goes to Descriptor.
    val fieldList = ArrayList<FieldDescriptor<ConsentPane.Actions.ButtonTapAction, *>>(0)
    return Descriptor(
      ConsentPane.Actions.ButtonTapAction::class,
      ConsentPane.Actions.ButtonTapAction.Companion,
      fieldList
    )
  }
}
