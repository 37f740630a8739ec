package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import java.util.ArrayList

import kotlin.jvm.internal.Lambda as et1
import unnamed.te4
import kotlin.Function0 as ur1
import unnamed.ze4

// Message descriptor without any fields.
object UserInputPaneDescriptor : et1<ze4<UserInputPane>>(0), ur1<ze4<UserInputPane>> {

  override fun invoke(): ze4<UserInputPane> {
    // Capacity 0 matches the empty list, because this message declares no fields of its own.
    val fields = ArrayList<te4<UserInputPane, *>>(0)

    return ze4(
        UserInputPane::class,
        UserInputPane.Companion,
        fields
    )
  }
}
