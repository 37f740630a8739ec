/*
 * Describes ConsentPane.Rendering.Section, the element type of the repeated sections field in
 * Rendering, as a header plus a description, both returned in a Descriptor with the class and
 * companion.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.Descriptor
import unnamed.FieldDescriptor

// Builds the message descriptor with its two localized string fields.
object RenderingSectionDescriptor : Function0<Descriptor<ConsentPane.Rendering.Section>> {
  override fun invoke(): Descriptor<ConsentPane.Rendering.Section> {
    // Both fields are single LocalizedString messages, numbered 1 and 2. Their JSON names equal
    // their proto names because neither name contains an underscore.
    val fieldList = arrayListOf<FieldDescriptor<ConsentPane.Rendering.Section, *>>(
      FieldDescriptor(ConsentPane.Rendering.Section.Companion::descriptor, "header", 1,
        FieldDescriptor.Type.Message(LocalizedString.Companion),
        ConsentPane.Rendering.Section::header, jsonName = "header"),
      FieldDescriptor(ConsentPane.Rendering.Section.Companion::descriptor, "description", 2,
        FieldDescriptor.Type.Message(LocalizedString.Companion),
        ConsentPane.Rendering.Section::description, jsonName = "description"),
    )
    return Descriptor(
      ConsentPane.Rendering.Section::class,
      ConsentPane.Rendering.Section.Companion,
      fieldList
    )
  }
}
