package com.pelleza.internal.core.protos.link.workflow.nodes.panes


import java.util.ArrayList

import kotlin.jvm.internal.Lambda as et1
import unnamed.te4
import kotlin.Function0 as ur1
import unnamed.ze4
import unnamed.FieldDescriptor

// Message descriptor listing the proto fields of a submitted response.
object SubmitActionResponseDescriptor :
    et1<ze4<UserInputPane.Actions.SubmitAction.Response>>(0),
    ur1<ze4<UserInputPane.Actions.SubmitAction.Response>> {

  override fun invoke(): ze4<UserInputPane.Actions.SubmitAction.Response> {
    val fields =
        ArrayList<te4<UserInputPane.Actions.SubmitAction.Response, *>>(2)

    // Every entry gives the snake_case name, the field number, and the camelCase name. All three
    // must stay consistent, and numbers must stay unique in this list.
    fields += te4(
        UserInputPane.Actions.SubmitAction
                .Response.Companion::descriptor,
        "input_id", 1, FieldDescriptor.Type.Primitive.String(), UserInputPane.Actions.SubmitAction.Response::inputId, false, "inputId"
    )
    // Both value and input_id pass FieldDescriptor.Type.Primitive.String() as their type argument.
    fields += te4(
        UserInputPane.Actions.SubmitAction
                .Response.Companion::descriptor,
        "value", 2, FieldDescriptor.Type.Primitive.String(), UserInputPane.Actions.SubmitAction.Response::value, false, "value"
    )

    return ze4(
        UserInputPane.Actions.SubmitAction.Response::class,
        UserInputPane.Actions.SubmitAction.Response.Companion,
        fields
    )
  }
}
