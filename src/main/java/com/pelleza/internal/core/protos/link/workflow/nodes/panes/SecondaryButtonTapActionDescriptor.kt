/*
 * Describes the field-less SecondaryButtonTapAction message, the type of field 3 in
 * ConsentPane.Actions, by giving Descriptor its class, its companion and no fields.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.Descriptor
import unnamed.FieldDescriptor

// Builds the message descriptor; this message has no fields.
object SecondaryButtonTapActionDescriptor : Function0<Descriptor<ConsentPane.Actions.SecondaryButtonTapAction>> {
  override fun invoke(): Descriptor<ConsentPane.Actions.SecondaryButtonTapAction> {
    // This is the same empty, zero-capacity list as in the other field-less action descriptors, as
    // this message declares no field to read.
    val fieldList = ArrayList<FieldDescriptor<ConsentPane.Actions.SecondaryButtonTapAction, *>>(0)
    return Descriptor(
      ConsentPane.Actions.SecondaryButtonTapAction::class,
      ConsentPane.Actions.SecondaryButtonTapAction.Companion,
      fieldList
    )
  }
}
