/*
 * Describes DisclaimerText, which has two fields: an attributed localized text and a map of extra
 * actions. invoke builds the field list and returns it inside a Descriptor with the class and
 * companion.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.Descriptor
import unnamed.FieldDescriptor

// Builds the message descriptor; additional_actions is a string-to-Actions map.
object DisclaimerTextDescriptor : Function0<Descriptor<ConsentPane.DisclaimerText>> {
  override fun invoke(): Descriptor<ConsentPane.DisclaimerText> {
    // The map type pairs a String key type with the Actions message type, which matches the key
    // and value fields in AdditionalActionsEntryDescriptor. attributed_text is field 1 and the map
    // is field 2.
    val fieldList = arrayListOf<FieldDescriptor<ConsentPane.DisclaimerText, *>>(
      FieldDescriptor(ConsentPane.DisclaimerText.Companion::descriptor, "attributed_text", 1,
        FieldDescriptor.Type.Message(AttributedLocalizedString.Companion),
        ConsentPane.DisclaimerText::attributedText, jsonName = "attributedText"),
      FieldDescriptor(ConsentPane.DisclaimerText.Companion::descriptor, "additional_actions", 2,
        FieldDescriptor.Type.Map(FieldDescriptor.Type.Primitive.String(), FieldDescriptor.Type.Message(ConsentPane.Actions.Companion)),
        ConsentPane.DisclaimerText::additionalActions, jsonName = "additionalActions"),
    )
    return Descriptor(
      ConsentPane.DisclaimerText::class,
      ConsentPane.DisclaimerText.Companion,
      fieldList
    )
  }
}
