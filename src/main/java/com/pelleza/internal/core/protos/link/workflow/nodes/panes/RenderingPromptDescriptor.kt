/*
 * Builds the descriptor for UserInputPane.Rendering.Prompt each time invoke runs, from two field
 * entries that tie a proto name and number to a message type and to the property read for it.
 * Extending Lambda with arity 0 and Function0 lets the object stand in for a no-argument function
 * returning that descriptor.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes


import java.util.ArrayList

import kotlin.jvm.internal.Lambda
import unnamed.FieldDescriptor
import kotlin.Function0
import unnamed.MessageDescriptor

// Message descriptor of a single prompt: its text and its input.
object RenderingPromptDescriptor :
    Lambda<MessageDescriptor<UserInputPane.Rendering.Prompt>>(0),
    Function0<MessageDescriptor<UserInputPane.Rendering.Prompt>> {

  override fun invoke(): MessageDescriptor<UserInputPane.Rendering.Prompt> {
    // Capacity 2 matches the two entries appended below; adding a field only grows the list.
    val fields =
        ArrayList<FieldDescriptor<UserInputPane.Rendering.Prompt, *>>(2)

    fields += FieldDescriptor(
        UserInputPane.Rendering.Prompt.Companion::descriptor,
        "text", 1, FieldDescriptor.Type.Message(LocalizedString.Companion),
        UserInputPane.Rendering.Prompt::text, false, "text"
    )
    fields += FieldDescriptor(
        UserInputPane.Rendering.Prompt.Companion::descriptor,
        "input", 2, FieldDescriptor.Type.Message(TextInput.Companion),
        UserInputPane.Rendering.Prompt::input, false, "input"
    )

    return MessageDescriptor(
        UserInputPane.Rendering.Prompt::class,
        UserInputPane.Rendering.Prompt.Companion,
        fields
    )
  }
}
