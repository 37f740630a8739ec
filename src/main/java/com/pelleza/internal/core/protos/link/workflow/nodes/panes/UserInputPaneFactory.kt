package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import kotlin.jvm.internal.Lambda as et1
import kotlin.Function0 as ur1

object UserInputPaneFactory : et1<UserInputPane>(0), ur1<UserInputPane> {

  /**
   * Each call constructs a new UserInputPane, so callers never share an instance.
   */
  override fun invoke() = UserInputPane()
}
