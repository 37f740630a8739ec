package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.et1
import unnamed.ur1

object SecondaryButtonTapActionFactory :
    et1<UserInputPane.Actions.SecondaryButtonTapAction>(0),
    ur1<UserInputPane.Actions.SecondaryButtonTapAction> {

  /**
   * Each call constructs a new SecondaryButtonTapAction, so callers never share an instance.
   */
  override fun invoke() = UserInputPane.Actions.SecondaryButtonTapAction()
}
