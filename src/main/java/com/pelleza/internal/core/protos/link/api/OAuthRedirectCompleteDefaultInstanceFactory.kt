/*
 * Supplies the lazy defaultInstance for OAuthRedirectComplete: isComplete false and no unknown
 * fields.
 */
package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.core.protos.link.api.LinkWorkflowPollResponse.OAuthRedirectComplete

/**
 * Creates the default [OAuthRedirectComplete].
 */
internal object OAuthRedirectCompleteDefaultInstanceFactory : Function0<OAuthRedirectComplete> {
  override fun invoke(): OAuthRedirectComplete =
      LinkWorkflowPollResponse.OAuthRedirectComplete()
}
