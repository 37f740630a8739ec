/*
 * Returns a newly constructed UserInputPane each time invoke is called, taking no arguments.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import kotlin.jvm.internal.Lambda
import kotlin.Function0

object UserInputPaneFactory : Lambda<UserInputPane>(0), Function0<UserInputPane> {

  override fun invoke() = UserInputPane()
}
