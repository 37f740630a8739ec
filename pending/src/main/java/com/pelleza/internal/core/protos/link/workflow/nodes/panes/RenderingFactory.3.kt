package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.et1
import unnamed.ur1

object RenderingFactory : et1<UserInputPane.Rendering>(0), ur1<UserInputPane.Rendering> {

  /**
   * Each call constructs a new Rendering, so callers never share an instance.
   */
  override fun invoke() = UserInputPane.Rendering()
}
