package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.et1
import unnamed.ur1

object RenderingEventsFactory :
    et1<UserInputPane.Rendering.Events>(0),
    ur1<UserInputPane.Rendering.Events> {

  /**
   * Each call constructs a new Events, so callers never share an instance.
   */
  override fun invoke() = UserInputPane.Rendering.Events()
}
