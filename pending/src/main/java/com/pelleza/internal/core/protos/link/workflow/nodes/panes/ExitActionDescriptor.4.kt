package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import java.util.ArrayList

import unnamed.et1
import unnamed.te4
import unnamed.ur1
import unnamed.vt1
import unnamed.ze4

// Message descriptor without any fields.
object ExitActionDescriptor :
    et1<ze4<UserInputPane.Actions.ExitAction>>(0),
    ur1<ze4<UserInputPane.Actions.ExitAction>> {

  override fun invoke(): ze4<UserInputPane.Actions.ExitAction> {
    // Capacity 0 matches the empty list. This message declares no fields, and a new result is
    // built on every call.
    val fields = ArrayList<te4<UserInputPane.Actions.ExitAction, *>>(0)

    return ze4(
        vt1.a(UserInputPane.Actions.ExitAction::class.java),
        UserInputPane.Actions.ExitAction.Companion,
        fields
    )
  }
}
