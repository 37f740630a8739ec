package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.SubmitActionResponseInputIdGetter
import com.pelleza.internal.SubmitActionResponseInputIdProperty
import com.pelleza.internal.SubmitActionResponseValueGetter
import com.pelleza.internal.SubmitActionResponseValueProperty

import java.util.ArrayList

import unnamed.et1
import unnamed.te4
import unnamed.ur1
import unnamed.vt1
import unnamed.ze4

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
        SubmitActionResponseInputIdProperty(
            UserInputPane.Actions.SubmitAction
                .Response.Companion
        ),
        "input_id", 1, te4.a.d.g(), SubmitActionResponseInputIdGetter.INSTANCE, false, "inputId"
    )
    // Both value and input_id pass te4.a.d.g() as their type argument.
    fields += te4(
        SubmitActionResponseValueProperty(
            UserInputPane.Actions.SubmitAction
                .Response.Companion
        ),
        "value", 2, te4.a.d.g(), SubmitActionResponseValueGetter.INSTANCE, false, "value"
    )

    return ze4(
        vt1.a(UserInputPane.Actions.SubmitAction.Response::class.java),
        UserInputPane.Actions.SubmitAction.Response.Companion,
        fields
    )
  }
}
