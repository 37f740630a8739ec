/*
 * Creates a new Response with default constructor arguments on every invoke, serving as a
 * no-argument function object.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import kotlin.jvm.internal.Lambda
import kotlin.Function0

object SubmitActionResponseFactory :
    Lambda<UserInputPane.Actions.SubmitAction.Response>(0),
    Function0<UserInputPane.Actions.SubmitAction.Response> {

  override fun invoke() = UserInputPane.Actions.SubmitAction.Response()
}
