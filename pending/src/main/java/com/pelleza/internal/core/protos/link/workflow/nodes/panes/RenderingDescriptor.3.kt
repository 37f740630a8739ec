package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.RenderingButtonDisclaimerGetter2
import com.pelleza.internal.RenderingButtonDisclaimerProperty
import com.pelleza.internal.RenderingButtonGetter
import com.pelleza.internal.RenderingButtonProperty2
import com.pelleza.internal.RenderingDisplayModeGetter
import com.pelleza.internal.RenderingDisplayModeProperty
import com.pelleza.internal.RenderingEventsGetter2
import com.pelleza.internal.RenderingEventsProperty2
import com.pelleza.internal.RenderingHeaderAssetGetter
import com.pelleza.internal.RenderingHeaderAssetProperty
import com.pelleza.internal.RenderingHeaderGetter
import com.pelleza.internal.RenderingHeaderProperty
import com.pelleza.internal.RenderingInstitutionGetter
import com.pelleza.internal.RenderingInstitutionProperty
import com.pelleza.internal.RenderingPromptsGetter
import com.pelleza.internal.RenderingPromptsProperty
import com.pelleza.internal.RenderingSecondaryButtonGetter2
import com.pelleza.internal.RenderingSecondaryButtonProperty

import java.util.ArrayList

import unnamed.et1
import unnamed.te4
import unnamed.ur1
import unnamed.vt1
import unnamed.ze4

// Message descriptor listing the proto fields of the pane rendering.
object RenderingDescriptor :
    et1<ze4<UserInputPane.Rendering>>(0),
    ur1<ze4<UserInputPane.Rendering>> {

  override fun invoke(): ze4<UserInputPane.Rendering> {
    // Capacity 9 matches the nine entries added below.
    val fields = ArrayList<te4<UserInputPane.Rendering, *>>(9)

    // The field numbers here run 2, 4, 5 and on up to 11 in ascending order, and 1 and 3 do not
    // appear. Each number must stay unique within this list.
    fields += te4(
        RenderingInstitutionProperty(UserInputPane.Rendering.Companion),
        "institution", 2, te4.a.c(RenderedInstitution.Companion),
        RenderingInstitutionGetter.INSTANCE, false, "institution"
    )
    fields += te4(
        RenderingHeaderAssetProperty(UserInputPane.Rendering.Companion),
        "header_asset", 4, te4.a.c(RenderedAssetAppearance.Companion),
        RenderingHeaderAssetGetter.INSTANCE, false, "headerAsset"
    )
    fields += te4(
        RenderingHeaderProperty(UserInputPane.Rendering.Companion),
        "header", 5, te4.a.c(LocalizedString.Companion),
        RenderingHeaderGetter.INSTANCE, false, "header"
    )
    fields += te4(
        RenderingPromptsProperty(UserInputPane.Rendering.Companion),
        "prompts", 6, te4.a.e(te4.a.c(UserInputPane.Rendering.Prompt.Companion)),
        RenderingPromptsGetter.INSTANCE, false, "prompts"
    )
    fields += te4(
        RenderingButtonDisclaimerProperty(UserInputPane.Rendering.Companion),
        "button_disclaimer", 7, te4.a.c(HyperlinkContent.Companion),
        RenderingButtonDisclaimerGetter2.INSTANCE, false, "buttonDisclaimer"
    )
    // The button and secondary_button entries both use the ButtonContent companion. They differ
    // only in number (8 and 9), name and getter, so a mix-up between them would not show as a type
    // error.
    fields += te4(
        RenderingButtonProperty2(UserInputPane.Rendering.Companion),
        "button", 8, te4.a.c(ButtonContent.Companion),
        RenderingButtonGetter.INSTANCE, false, "button"
    )
    fields += te4(
        RenderingSecondaryButtonProperty(UserInputPane.Rendering.Companion),
        "secondary_button", 9, te4.a.c(ButtonContent.Companion),
        RenderingSecondaryButtonGetter2.INSTANCE, false, "secondaryButton"
    )
    fields += te4(
        RenderingEventsProperty2(UserInputPane.Rendering.Companion),
        "events", 10, te4.a.c(UserInputPane.Rendering.Events.Companion),
        RenderingEventsGetter2.INSTANCE, false, "events"
    )
    // This is the only entry built with te4.a.a_2, taking the UserInputPromptDisplayMode companion
    // rather than passing through te4.a.c.
    fields += te4(
        RenderingDisplayModeProperty(UserInputPane.Rendering.Companion),
        "display_mode", 11, te4.a.a_2(UserInputPromptDisplayMode.Companion),
        RenderingDisplayModeGetter.INSTANCE, false, "displayMode"
    )

    return ze4(
        vt1.a(UserInputPane.Rendering::class.java),
        UserInputPane.Rendering.Companion,
        fields
    )
  }
}
