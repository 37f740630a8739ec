package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.et1
import unnamed.ur1

object ActionsFactory : et1<UserInputPane.Actions>(0), ur1<UserInputPane.Actions> {

  /**
   * Each call constructs a new Actions, so callers never share an instance.
   */
  override fun invoke() = UserInputPane.Actions()
}
