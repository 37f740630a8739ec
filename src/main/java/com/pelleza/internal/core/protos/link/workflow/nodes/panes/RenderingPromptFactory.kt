package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import kotlin.jvm.internal.Lambda as et1
import kotlin.Function0 as ur1

object RenderingPromptFactory :
    et1<UserInputPane.Rendering.Prompt>(0),
    ur1<UserInputPane.Rendering.Prompt> {

  /**
   * Each call constructs a new Prompt, so callers never share an instance.
   */
  override fun invoke() = UserInputPane.Rendering.Prompt()
}
