/*
 * Returns a new default Prompt on every invoke, acting as a no-argument function object.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import kotlin.jvm.internal.Lambda
import kotlin.Function0

object RenderingPromptFactory :
    Lambda<UserInputPane.Rendering.Prompt>(0),
    Function0<UserInputPane.Rendering.Prompt> {

  override fun invoke() = UserInputPane.Rendering.Prompt()
}
