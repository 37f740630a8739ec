/*
 * Supplies the all-defaults SDKMetadata behind the lazy SDKMetadata.defaultInstance.
 */
package com.pelleza.internal.core.protos.link.workflow.primitives

internal object SDKMetadataDefaultFactory : () -> SDKMetadata {
  override fun invoke(): SDKMetadata {
    return SDKMetadata()
  }
}
