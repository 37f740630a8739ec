package com.pelleza.internal.core.protos.link.workflow.nodes.panes

// Supplies the default instance of the message.
object ButtonDisclaimerTapActionFactory: Function0<ConsentPane.Actions.ButtonDisclaimerTapAction> {
  /**
   * Constructs a fresh instance on each call; nothing is cached here.
   */
  override fun invoke() = ConsentPane.Actions.ButtonDisclaimerTapAction()
}
