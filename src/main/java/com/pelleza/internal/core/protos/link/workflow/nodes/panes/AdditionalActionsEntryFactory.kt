package com.pelleza.internal.core.protos.link.workflow.nodes.panes

// Supplies the default instance of the message.
object AdditionalActionsEntryFactory: Function0<ConsentPane.DisclaimerText.AdditionalActionsEntry> {
  /**
   * Constructs a fresh instance on each call; nothing is cached here.
   */
  override fun invoke() = ConsentPane.DisclaimerText.AdditionalActionsEntry()
}
