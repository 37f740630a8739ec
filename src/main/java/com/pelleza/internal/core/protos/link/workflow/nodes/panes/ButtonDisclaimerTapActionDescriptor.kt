/*
 * Describes the field-less ButtonDisclaimerTapAction message, the type of field 1 in
 * ConsentPane.Actions, as its class and companion with an empty field list.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.Descriptor
import unnamed.FieldDescriptor

// Builds the message descriptor; this message has no fields.
object ButtonDisclaimerTapActionDescriptor : Function0<Descriptor<ConsentPane.Actions.ButtonDisclaimerTapAction>> {
  override fun invoke(): Descriptor<ConsentPane.Actions.ButtonDisclaimerTapAction> {
    // A capacity of 0 only sizes the backing array; the list stays empty, and Descriptor receives
    // no fields.
    val fieldList = ArrayList<FieldDescriptor<ConsentPane.Actions.ButtonDisclaimerTapAction, *>>(0)
    return Descriptor(
      ConsentPane.Actions.ButtonDisclaimerTapAction::class,
      ConsentPane.Actions.ButtonDisclaimerTapAction.Companion,
      fieldList
    )
  }
}
