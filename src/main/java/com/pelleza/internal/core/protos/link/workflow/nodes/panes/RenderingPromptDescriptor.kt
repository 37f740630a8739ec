package com.pelleza.internal.core.protos.link.workflow.nodes.panes


import java.util.ArrayList

import kotlin.jvm.internal.Lambda as et1
import unnamed.te4
import kotlin.Function0 as ur1
import unnamed.ze4
import unnamed.FieldDescriptor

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
        UserInputPane.Rendering.Prompt.Companion::descriptor,
        "text", 1, FieldDescriptor.Type.Message(LocalizedString.Companion),
        UserInputPane.Rendering.Prompt::text, false, "text"
    )
    fields += te4(
        UserInputPane.Rendering.Prompt.Companion::descriptor,
        "input", 2, FieldDescriptor.Type.Message(TextInput.Companion),
        UserInputPane.Rendering.Prompt::input, false, "input"
    )

    return ze4(
        UserInputPane.Rendering.Prompt::class,
        UserInputPane.Rendering.Prompt.Companion,
        fields
    )
  }
}
