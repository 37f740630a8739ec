package com.pelleza.internal.core.protos.link.workflow.nodes.panes

// Supplies the default instance of the message.
object DisclaimerTextFactory: Function0<ConsentPane.DisclaimerText> {
  /**
   * Constructs a fresh instance on each call; nothing is cached here.
   */
  override fun invoke() = ConsentPane.DisclaimerText()
}
