/*
 * Describes the ConsentPane.Actions message to the descriptor runtime: invoke collects one
 * FieldDescriptor per action field and wraps them, with the message class and its companion, in a
 * Descriptor. Each entry pairs a proto field name and number with a field type, a property
 * reference that reads the value, and a JSON name.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.Descriptor
import unnamed.FieldDescriptor

// Builds the message descriptor; all action fields belong to one oneof.
object ActionsDescriptor : Function0<Descriptor<ConsentPane.Actions>> {
  override fun invoke(): Descriptor<ConsentPane.Actions> {
    // Entries run in field-number order from 1 to 5, and all five pass true positionally before
    // the JSON name. Each Companion::descriptor is a bound reference that is not called here, so
    // the companion's descriptor is not read while this list is built.
    val fieldList = arrayListOf<FieldDescriptor<ConsentPane.Actions, *>>(
      FieldDescriptor(ConsentPane.Actions.Companion::descriptor, "button_disclaimer_tap", 1,
        FieldDescriptor.Type.Message(ConsentPane.Actions.ButtonDisclaimerTapAction.Companion),
        ConsentPane.Actions::buttonDisclaimerTap, true, "buttonDisclaimerTap"),
      FieldDescriptor(ConsentPane.Actions.Companion::descriptor, "button_tap", 2,
        FieldDescriptor.Type.Message(ConsentPane.Actions.ButtonTapAction.Companion),
        ConsentPane.Actions::buttonTap, true, "buttonTap"),
      FieldDescriptor(ConsentPane.Actions.Companion::descriptor, "secondary_button_tap", 3,
        FieldDescriptor.Type.Message(ConsentPane.Actions.SecondaryButtonTapAction.Companion),
        ConsentPane.Actions::secondaryButtonTap, true, "secondaryButtonTap"),
      FieldDescriptor(ConsentPane.Actions.Companion::descriptor, "exit", 4,
        FieldDescriptor.Type.Message(ConsentPane.Actions.ExitAction.Companion),
        ConsentPane.Actions::exit, true, "exit"),
      FieldDescriptor(ConsentPane.Actions.Companion::descriptor, "secondary_button_disclaimer_tap", 5,
        FieldDescriptor.Type.Message(ConsentPane.Actions.SecondaryButtonDisclaimerTapAction.Companion),
        ConsentPane.Actions::secondaryButtonDisclaimerTap, true, "secondaryButtonDisclaimerTap"),
    )
    return Descriptor(
      ConsentPane.Actions::class,
      ConsentPane.Actions.Companion,
      fieldList
    )
  }
}
