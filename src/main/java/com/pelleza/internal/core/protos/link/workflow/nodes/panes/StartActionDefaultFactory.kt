/*
 * Supplies an empty StartAction, used to lazily create StartAction's default instance.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.core.protos.link.workflow.nodes.panes.SourcePane.Actions.StartAction

internal object StartActionDefaultFactory : () -> StartAction {
  override fun invoke(): StartAction = StartAction()
}
