/*
 * Describes the field-less SecondaryButtonDisclaimerTapAction message, the type of field 5 in
 * ConsentPane.Actions, by passing its class and companion with an empty field list.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.Descriptor
import unnamed.FieldDescriptor

// Builds the message descriptor; this message has no fields.
object SecondaryButtonDisclaimerTapActionDescriptor : Function0<Descriptor<ConsentPane.Actions.SecondaryButtonDisclaimerTapAction>> {
  override fun invoke(): Descriptor<ConsentPane.Actions.SecondaryButtonDisclaimerTapAction> {
    // Zero capacity suits a list that stays empty, since no FieldDescriptor is added before
    // Descriptor takes it.
    val fieldList = ArrayList<FieldDescriptor<ConsentPane.Actions.SecondaryButtonDisclaimerTapAction, *>>(0)
    return Descriptor(
      ConsentPane.Actions.SecondaryButtonDisclaimerTapAction::class,
      ConsentPane.Actions.SecondaryButtonDisclaimerTapAction.Companion,
      fieldList
    )
  }
}
