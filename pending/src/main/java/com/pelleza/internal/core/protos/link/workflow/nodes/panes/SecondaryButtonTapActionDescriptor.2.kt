package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import java.util.ArrayList

import unnamed.et1
import unnamed.te4
import unnamed.ur1
import unnamed.vt1
import unnamed.ze4

// Message descriptor without any fields.
object SecondaryButtonTapActionDescriptor :
    et1<ze4<UserInputPane.Actions.SecondaryButtonTapAction>>(0),
    ur1<ze4<UserInputPane.Actions.SecondaryButtonTapAction>> {

  override fun invoke(): ze4<UserInputPane.Actions.SecondaryButtonTapAction> {
    // Capacity 0 matches the list staying empty, because this message declares no fields. A new
    // list and result are built on every call.
    val fields =
        ArrayList<te4<UserInputPane.Actions.SecondaryButtonTapAction, *>>(0)

    return ze4(
        vt1.a(UserInputPane.Actions.SecondaryButtonTapAction::class.java),
        UserInputPane.Actions.SecondaryButtonTapAction.Companion,
        fields
    )
  }
}
