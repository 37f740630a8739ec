package com.pelleza.internal.core.protos.link.api

/**
 * Creates the default [LinkWorkflowPollResponse].
 */
internal object DefaultInstanceFactory : Function0<LinkWorkflowPollResponse> {
  /**
   * Empty strings, no response set and no unknown fields.
   */
  override fun invoke(): LinkWorkflowPollResponse = LinkWorkflowPollResponse()
}
