/*
 * Builds the descriptor for UserInputPane.Actions.SubmitAction.Response each time invoke runs,
 * collecting two field entries in a list and passing it with the Response class and companion to
 * MessageDescriptor. Each entry pairs a proto name and field number with a property getter and a
 * reference to the owning message's descriptor.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes


import java.util.ArrayList

import kotlin.jvm.internal.Lambda
import unnamed.FieldDescriptor
import kotlin.Function0
import unnamed.MessageDescriptor

// Message descriptor listing the proto fields of a submitted response.
object SubmitActionResponseDescriptor :
    Lambda<MessageDescriptor<UserInputPane.Actions.SubmitAction.Response>>(0),
    Function0<MessageDescriptor<UserInputPane.Actions.SubmitAction.Response>> {

  override fun invoke(): MessageDescriptor<UserInputPane.Actions.SubmitAction.Response> {
    val fields =
        ArrayList<FieldDescriptor<UserInputPane.Actions.SubmitAction.Response, *>>(2)

    // Field 1 is read through the inputId property; the last argument gives the camelCase form
    // inputId of the proto name input_id, while for value both forms are the same.
    fields += FieldDescriptor(
        UserInputPane.Actions.SubmitAction
                .Response.Companion::descriptor,
        "input_id", 1, FieldDescriptor.Type.Primitive.String(), UserInputPane.Actions.SubmitAction.Response::inputId, false, "inputId"
    )
    // Both value and input_id pass FieldDescriptor.Type.Primitive.String() as their type argument.
    fields += FieldDescriptor(
        UserInputPane.Actions.SubmitAction
                .Response.Companion::descriptor,
        "value", 2, FieldDescriptor.Type.Primitive.String(), UserInputPane.Actions.SubmitAction.Response::value, false, "value"
    )

    return MessageDescriptor(
        UserInputPane.Actions.SubmitAction.Response::class,
        UserInputPane.Actions.SubmitAction.Response.Companion,
        fields
    )
  }
}
