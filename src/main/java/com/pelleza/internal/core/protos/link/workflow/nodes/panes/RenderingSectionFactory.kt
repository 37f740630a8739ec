package com.pelleza.internal.core.protos.link.workflow.nodes.panes

// Supplies the default instance of the message.
object RenderingSectionFactory: Function0<ConsentPane.Rendering.Section> {
  /**
   * Constructs a fresh instance on each call; nothing is cached here.
   */
  override fun invoke() = ConsentPane.Rendering.Section()
}
