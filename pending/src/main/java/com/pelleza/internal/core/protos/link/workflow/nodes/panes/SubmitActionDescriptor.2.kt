package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.SubmitActionResponsesGetter
import com.pelleza.internal.SubmitActionResponsesProperty

import java.util.ArrayList

import unnamed.et1
import unnamed.te4
import unnamed.ur1
import unnamed.vt1
import unnamed.ze4

// Message descriptor listing the proto fields of the submit action.
object SubmitActionDescriptor :
    et1<ze4<UserInputPane.Actions.SubmitAction>>(0),
    ur1<ze4<UserInputPane.Actions.SubmitAction>> {

  override fun invoke(): ze4<UserInputPane.Actions.SubmitAction> {
    // Capacity 1 matches the single entry added below.
    val fields = ArrayList<te4<UserInputPane.Actions.SubmitAction, *>>(1)

    // Here the Response companion is wrapped in te4.a.e, the same way prompts and on_appear are
    // wrapped. Single-message entries elsewhere pass te4.a.c directly, so keep this wrapping when
    // editing.
    fields += te4(
        SubmitActionResponsesProperty(
            UserInputPane.Actions.SubmitAction
                .Companion
        ),
        "responses", 1,
        te4.a.e(te4.a.c(UserInputPane.Actions.SubmitAction.Response.Companion)),
        SubmitActionResponsesGetter.INSTANCE, false, "responses"
    )

    return ze4(
        vt1.a(UserInputPane.Actions.SubmitAction::class.java),
        UserInputPane.Actions.SubmitAction.Companion,
        fields
    )
  }
}
