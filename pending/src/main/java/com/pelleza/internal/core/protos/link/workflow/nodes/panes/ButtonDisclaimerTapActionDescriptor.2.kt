package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import java.util.ArrayList

import unnamed.et1
import unnamed.te4
import unnamed.ur1
import unnamed.vt1
import unnamed.ze4

// Message descriptor without any fields.
object ButtonDisclaimerTapActionDescriptor :
    et1<ze4<UserInputPane.Actions.ButtonDisclaimerTapAction>>(0),
    ur1<ze4<UserInputPane.Actions.ButtonDisclaimerTapAction>> {

  override fun invoke(): ze4<UserInputPane.Actions.ButtonDisclaimerTapAction> {
    // Capacity 0 matches the list staying empty, because this message declares no fields. A new
    // list and result are built on every call.
    val fields = ArrayList<te4<UserInputPane.Actions.ButtonDisclaimerTapAction, *>>(0)

    return ze4(
        vt1.a(UserInputPane.Actions.ButtonDisclaimerTapAction::class.java),
        UserInputPane.Actions.ButtonDisclaimerTapAction.Companion,
        fields
    )
  }
}
