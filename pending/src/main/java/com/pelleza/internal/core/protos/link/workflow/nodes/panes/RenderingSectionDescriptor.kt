package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.SectionDescriptionGetter
import com.pelleza.internal.SectionDescriptionProperty
import com.pelleza.internal.SectionHeaderGetter
import com.pelleza.internal.SectionHeaderProperty
import unnamed.Descriptor
import unnamed.FieldDescriptor

// Builds the message descriptor with its two localized string fields.
object RenderingSectionDescriptor : Function0<Descriptor<ConsentPane.Rendering.Section>> {
  override fun invoke(): Descriptor<ConsentPane.Rendering.Section> {
    // Both fields use LocalizedString, as does the header of Rendering, while DisclaimerText uses
    // AttributedLocalizedString. Sections appear in Rendering as repeated field 3.
    val fieldList = arrayListOf<FieldDescriptor<ConsentPane.Rendering.Section, *>>(
      FieldDescriptor(SectionHeaderProperty(ConsentPane.Rendering.Section), "header", 1,
        FieldDescriptor.Type.Message(LocalizedString.Companion),
        SectionHeaderGetter, jsonName = "header"),
      FieldDescriptor(SectionDescriptionProperty(ConsentPane.Rendering.Section), "description", 2,
        FieldDescriptor.Type.Message(LocalizedString.Companion),
        SectionDescriptionGetter, jsonName = "description"),
    )
    return Descriptor(
      ConsentPane.Rendering.Section::class,
      ConsentPane.Rendering.Section.Companion,
      fieldList
    )
  }
}
