/*
 * Supplies a fresh, empty Actions message, used to lazily create Actions' default instance.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.core.protos.link.workflow.nodes.panes.SourcePane.Actions

internal object ActionsDefaultFactory : () -> Actions {
  override fun invoke(): Actions = Actions()
}
