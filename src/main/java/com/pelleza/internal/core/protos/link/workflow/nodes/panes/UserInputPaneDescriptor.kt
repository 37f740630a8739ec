/*
 * Returns a new descriptor for UserInputPane on each invoke, handing over the class, its companion
 * and a list created with capacity 0 that nothing is ever added to.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import java.util.ArrayList

import kotlin.jvm.internal.Lambda
import unnamed.FieldDescriptor
import kotlin.Function0
import unnamed.MessageDescriptor

// Message descriptor without any fields.
object UserInputPaneDescriptor : Lambda<MessageDescriptor<UserInputPane>>(0), Function0<MessageDescriptor<UserInputPane>> {

  override fun invoke(): MessageDescriptor<UserInputPane> {
    val fields = ArrayList<FieldDescriptor<UserInputPane, *>>(0)

    return MessageDescriptor(
        UserInputPane::class,
        UserInputPane.Companion,
        fields
    )
  }
}
