/*
 * Describes the AdditionalActionsEntry message as a String key and an Actions value, the same key
 * and value types that DisclaimerTextDescriptor gives its additional_actions map. invoke lists
 * both fields and returns them in a Descriptor with the entry class and companion.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.Descriptor
import unnamed.FieldDescriptor

// Builds the descriptor of a map entry: a string key and an Actions value.
object AdditionalActionsEntryDescriptor : Function0<Descriptor<ConsentPane.DisclaimerText.AdditionalActionsEntry>> {
  override fun invoke(): Descriptor<ConsentPane.DisclaimerText.AdditionalActionsEntry> {
    // Key is field 1 and value is field 2. Both pass jsonName by name, so they skip the positional
    // flag that ActionsDescriptor sets to true, and it keeps its default.
    val fieldList = arrayListOf<FieldDescriptor<ConsentPane.DisclaimerText.AdditionalActionsEntry, *>>(
      FieldDescriptor(ConsentPane.DisclaimerText.AdditionalActionsEntry.Companion::descriptor, "key", 1,
        FieldDescriptor.Type.Primitive.String(),
        ConsentPane.DisclaimerText.AdditionalActionsEntry::key, jsonName = "key"),
      FieldDescriptor(ConsentPane.DisclaimerText.AdditionalActionsEntry.Companion::descriptor, "value", 2,
        FieldDescriptor.Type.Message(ConsentPane.Actions.Companion),
        ConsentPane.DisclaimerText.AdditionalActionsEntry::value, jsonName = "value"),
    )
    return Descriptor(
      ConsentPane.DisclaimerText.AdditionalActionsEntry::class,
      ConsentPane.DisclaimerText.AdditionalActionsEntry.Companion,
      fieldList
    )
  }
}
