/*
 * Supplies a fresh, empty Rendering message, used to lazily create Rendering's default instance.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.core.protos.link.workflow.nodes.panes.SourcePane.Rendering

internal object RenderingDefaultFactory : () -> Rendering {
  override fun invoke(): Rendering = Rendering()
}
