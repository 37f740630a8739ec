/*
 * Describes ConsentPane.Rendering, the message that holds the pane's header asset, header,
 * sections, buttons, disclaimers and event hooks. invoke lists eight fields in number order and
 * wraps them with the class and companion. Some of its fields are nested messages whose
 * descriptors are built by other objects in this package: Section, Events and DisclaimerText.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.Descriptor
import unnamed.FieldDescriptor

// Builds the message descriptor for everything the consent pane renders.
object RenderingDescriptor : Function0<Descriptor<ConsentPane.Rendering>> {
  override fun invoke(): Descriptor<ConsentPane.Rendering> {
    // Only sections is repeated, as a list of Section messages; each other field holds a single
    // message. button and secondary_button share the ButtonContent type. The disclaimer appears
    // twice, as HyperlinkContent in field 4 and as DisclaimerText in field 8, and events in field
    // 7 uses the type described in RenderingEventsDescriptor.
    val fieldList = arrayListOf<FieldDescriptor<ConsentPane.Rendering, *>>(
      FieldDescriptor(ConsentPane.Rendering.Companion::descriptor, "header_asset", 1,
        FieldDescriptor.Type.Message(RenderedAssetAppearance.Companion),
        ConsentPane.Rendering::headerAsset, jsonName = "headerAsset"),
      FieldDescriptor(ConsentPane.Rendering.Companion::descriptor, "header", 2,
        FieldDescriptor.Type.Message(LocalizedString.Companion),
        ConsentPane.Rendering::header, jsonName = "header"),
      FieldDescriptor(ConsentPane.Rendering.Companion::descriptor, "sections", 3,
        FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(ConsentPane.Rendering.Section.Companion)),
        ConsentPane.Rendering::sections, jsonName = "sections"),
      FieldDescriptor(ConsentPane.Rendering.Companion::descriptor, "button_disclaimer", 4,
        FieldDescriptor.Type.Message(HyperlinkContent.Companion),
        ConsentPane.Rendering::buttonDisclaimer, jsonName = "buttonDisclaimer"),
      FieldDescriptor(ConsentPane.Rendering.Companion::descriptor, "button", 5,
        FieldDescriptor.Type.Message(ButtonContent.Companion),
        ConsentPane.Rendering::button, jsonName = "button"),
      FieldDescriptor(ConsentPane.Rendering.Companion::descriptor, "secondary_button", 6,
        FieldDescriptor.Type.Message(ButtonContent.Companion),
        ConsentPane.Rendering::secondaryButton, jsonName = "secondaryButton"),
      FieldDescriptor(ConsentPane.Rendering.Companion::descriptor, "events", 7,
        FieldDescriptor.Type.Message(ConsentPane.Rendering.Events.Companion),
        ConsentPane.Rendering::events, jsonName = "events"),
      FieldDescriptor(ConsentPane.Rendering.Companion::descriptor, "button_disclaimer_text", 8,
        FieldDescriptor.Type.Message(ConsentPane.DisclaimerText.Companion),
        ConsentPane.Rendering::buttonDisclaimerText, jsonName = "buttonDisclaimerText"),
    )
    return Descriptor(
      ConsentPane.Rendering::class,
      ConsentPane.Rendering.Companion,
      fieldList
    )
  }
}
