package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.et1
import unnamed.ur1

object ExitActionFactory :
    et1<UserInputPane.Actions.ExitAction>(0),
    ur1<UserInputPane.Actions.ExitAction> {

  /**
   * Each call constructs a new ExitAction, so callers never share an instance.
   */
  override fun invoke() = UserInputPane.Actions.ExitAction()
}
