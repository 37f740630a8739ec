package com.pelleza.internal.core.protos.link.workflow.nodes.panes

// Supplies the default instance of the message.
object ButtonTapActionFactory: Function0<ConsentPane.Actions.ButtonTapAction> {
  /**
   * Constructs a fresh instance on each call; nothing is cached here.
   */
  override fun invoke() = ConsentPane.Actions.ButtonTapAction()
}
