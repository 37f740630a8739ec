package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.et1
import unnamed.ur1

object SubmitActionFactory :
    et1<UserInputPane.Actions.SubmitAction>(0),
    ur1<UserInputPane.Actions.SubmitAction> {

  /**
   * Each call constructs a new SubmitAction, so callers never share an instance.
   */
  override fun invoke() = UserInputPane.Actions.SubmitAction()
}
