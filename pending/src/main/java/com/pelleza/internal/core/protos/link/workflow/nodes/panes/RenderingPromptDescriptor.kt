package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.RenderingPromptInputGetter
import com.pelleza.internal.RenderingPromptInputProperty
import com.pelleza.internal.RenderingPromptTextGetter
import com.pelleza.internal.RenderingPromptTextProperty

import java.util.ArrayList

import unnamed.et1
import unnamed.te4
import unnamed.ur1
import unnamed.vt1
import unnamed.ze4

// Message descriptor of a single prompt: its text and its input.
object RenderingPromptDescriptor :
    et1<ze4<UserInputPane.Rendering.Prompt>>(0),
    ur1<ze4<UserInputPane.Rendering.Prompt>> {

  override fun invoke(): ze4<UserInputPane.Rendering.Prompt> {
    // Capacity 2 matches the two entries below, text as 1 and input as 2.
    val fields =
        ArrayList<te4<UserInputPane.Rendering.Prompt, *>>(2)

    // The text entry uses the LocalizedString companion, the same type the Rendering header uses.
    fields += te4(
        RenderingPromptTextProperty(UserInputPane.Rendering.Prompt.Companion),
        "text", 1, te4.a.c(LocalizedString.Companion),
        RenderingPromptTextGetter.INSTANCE, false, "text"
    )
    fields += te4(
        RenderingPromptInputProperty(UserInputPane.Rendering.Prompt.Companion),
        "input", 2, te4.a.c(TextInput.Companion),
        RenderingPromptInputGetter.INSTANCE, false, "input"
    )

    return ze4(
        vt1.a(UserInputPane.Rendering.Prompt::class.java),
        UserInputPane.Rendering.Prompt.Companion,
        fields
    )
  }
}
