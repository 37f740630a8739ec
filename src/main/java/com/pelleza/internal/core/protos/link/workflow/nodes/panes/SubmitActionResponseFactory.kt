package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import kotlin.jvm.internal.Lambda as et1
import kotlin.Function0 as ur1

object SubmitActionResponseFactory :
    et1<UserInputPane.Actions.SubmitAction.Response>(0),
    ur1<UserInputPane.Actions.SubmitAction.Response> {

  /**
   * Each call constructs a new Response, so callers never share an instance.
   */
  override fun invoke() = UserInputPane.Actions.SubmitAction.Response()
}
