package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.RenderingButtonDisclaimerGetter
import com.pelleza.internal.RenderingButtonDisclaimerProperty2
import com.pelleza.internal.RenderingButtonDisclaimerTextGetter
import com.pelleza.internal.RenderingButtonDisclaimerTextProperty
import com.pelleza.internal.RenderingButtonGetter2
import com.pelleza.internal.RenderingButtonProperty
import com.pelleza.internal.RenderingEventsGetter
import com.pelleza.internal.RenderingEventsProperty
import com.pelleza.internal.RenderingHeaderAssetGetter2
import com.pelleza.internal.RenderingHeaderAssetProperty2
import com.pelleza.internal.RenderingHeaderGetter2
import com.pelleza.internal.RenderingHeaderProperty2
import com.pelleza.internal.RenderingSecondaryButtonGetter
import com.pelleza.internal.RenderingSecondaryButtonProperty2
import com.pelleza.internal.RenderingSectionsGetter
import com.pelleza.internal.RenderingSectionsProperty
import unnamed.Descriptor
import unnamed.FieldDescriptor

// Builds the message descriptor for everything the consent pane renders.
object RenderingDescriptor : Function0<Descriptor<ConsentPane.Rendering>> {
  override fun invoke(): Descriptor<ConsentPane.Rendering> {
    // Field numbers run 1 to 8 in list order, and sections is the only repeated field.
    // button_disclaimer at 4 uses HyperlinkContent, while button_disclaimer_text at 8 uses
    // DisclaimerText. button and secondary_button share ButtonContent, so only their number and
    // name tell them apart.
    val fieldList = arrayListOf<FieldDescriptor<ConsentPane.Rendering, *>>(
      FieldDescriptor(RenderingHeaderAssetProperty2(ConsentPane.Rendering), "header_asset", 1,
        FieldDescriptor.Type.Message(RenderedAssetAppearance.Companion),
        RenderingHeaderAssetGetter2, jsonName = "headerAsset"),
      FieldDescriptor(RenderingHeaderProperty2(ConsentPane.Rendering), "header", 2,
        FieldDescriptor.Type.Message(LocalizedString.Companion),
        RenderingHeaderGetter2, jsonName = "header"),
      FieldDescriptor(RenderingSectionsProperty(ConsentPane.Rendering), "sections", 3,
        FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(ConsentPane.Rendering.Section.Companion)),
        RenderingSectionsGetter, jsonName = "sections"),
      FieldDescriptor(RenderingButtonDisclaimerProperty2(ConsentPane.Rendering), "button_disclaimer", 4,
        FieldDescriptor.Type.Message(HyperlinkContent.Companion),
        RenderingButtonDisclaimerGetter, jsonName = "buttonDisclaimer"),
      FieldDescriptor(RenderingButtonProperty(ConsentPane.Rendering), "button", 5,
        FieldDescriptor.Type.Message(ButtonContent.Companion),
        RenderingButtonGetter2, jsonName = "button"),
      FieldDescriptor(RenderingSecondaryButtonProperty2(ConsentPane.Rendering), "secondary_button", 6,
        FieldDescriptor.Type.Message(ButtonContent.Companion),
        RenderingSecondaryButtonGetter, jsonName = "secondaryButton"),
      FieldDescriptor(RenderingEventsProperty(ConsentPane.Rendering), "events", 7,
        FieldDescriptor.Type.Message(ConsentPane.Rendering.Events.Companion),
        RenderingEventsGetter, jsonName = "events"),
      FieldDescriptor(RenderingButtonDisclaimerTextProperty(ConsentPane.Rendering), "button_disclaimer_text", 8,
        FieldDescriptor.Type.Message(ConsentPane.DisclaimerText.Companion),
        RenderingButtonDisclaimerTextGetter, jsonName = "buttonDisclaimerText"),
    )
    // The Section, Events and DisclaimerText descriptors are built by their own objects; only
    // their companions are referenced here.
    return Descriptor(
      ConsentPane.Rendering::class,
      ConsentPane.Rendering.Companion,
      fieldList
    )
  }
}
