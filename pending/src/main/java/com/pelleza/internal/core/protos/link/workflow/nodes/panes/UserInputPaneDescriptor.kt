package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import java.util.ArrayList

import unnamed.et1
import unnamed.te4
import unnamed.ur1
import unnamed.vt1
import unnamed.ze4

// Message descriptor without any fields.
object UserInputPaneDescriptor : et1<ze4<UserInputPane>>(0), ur1<ze4<UserInputPane>> {

  override fun invoke(): ze4<UserInputPane> {
    // Capacity 0 matches the empty list, because this message declares no fields of its own.
    val fields = ArrayList<te4<UserInputPane, *>>(0)

    return ze4(
        vt1.a(UserInputPane::class.java),
        UserInputPane.Companion,
        fields
    )
  }
}
