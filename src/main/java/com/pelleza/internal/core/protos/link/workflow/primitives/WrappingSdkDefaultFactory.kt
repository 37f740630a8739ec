/*
 * Supplies the all-defaults WrappingSDK behind the lazy WrappingSDK.defaultInstance.
 */
package com.pelleza.internal.core.protos.link.workflow.primitives

internal object WrappingSdkDefaultFactory : () -> SDKMetadata.WrappingSDK {
  override fun invoke(): SDKMetadata.WrappingSDK {
    return SDKMetadata.WrappingSDK()
  }
}
