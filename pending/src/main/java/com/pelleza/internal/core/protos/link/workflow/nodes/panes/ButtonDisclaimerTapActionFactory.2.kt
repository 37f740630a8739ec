package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.et1
import unnamed.ur1

object ButtonDisclaimerTapActionFactory :
    et1<UserInputPane.Actions.ButtonDisclaimerTapAction>(0),
    ur1<UserInputPane.Actions.ButtonDisclaimerTapAction> {

  /**
   * Each call constructs a new ButtonDisclaimerTapAction, so callers never share an instance.
   */
  override fun invoke() = UserInputPane.Actions.ButtonDisclaimerTapAction()
}
