package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.AdditionalActionsEntryKeyGetter
import com.pelleza.internal.AdditionalActionsEntryKeyProperty
import com.pelleza.internal.AdditionalActionsEntryValueGetter
import com.pelleza.internal.AdditionalActionsEntryValueProperty
import unnamed.Descriptor
import unnamed.FieldDescriptor

// Builds the descriptor of a map entry: a string key and an Actions value.
object AdditionalActionsEntryDescriptor : Function0<Descriptor<ConsentPane.DisclaimerText.AdditionalActionsEntry>> {
  override fun invoke(): Descriptor<ConsentPane.DisclaimerText.AdditionalActionsEntry> {
    // Key 1 and value 2 follow the protobuf map-entry layout. DisclaimerTextDescriptor declares
    // the same string key and Actions value, so a type change here must be made there too.
    val fieldList = arrayListOf<FieldDescriptor<ConsentPane.DisclaimerText.AdditionalActionsEntry, *>>(
      FieldDescriptor(AdditionalActionsEntryKeyProperty(ConsentPane.DisclaimerText.AdditionalActionsEntry), "key", 1,
        FieldDescriptor.Type.Primitive.String(),
        AdditionalActionsEntryKeyGetter, jsonName = "key"),
      FieldDescriptor(AdditionalActionsEntryValueProperty(ConsentPane.DisclaimerText.AdditionalActionsEntry), "value", 2,
        FieldDescriptor.Type.Message(ConsentPane.Actions.Companion),
        AdditionalActionsEntryValueGetter, jsonName = "value"),
    )
    return Descriptor(
      ConsentPane.DisclaimerText.AdditionalActionsEntry::class,
      ConsentPane.DisclaimerText.AdditionalActionsEntry.Companion,
      fieldList
    )
  }
}
