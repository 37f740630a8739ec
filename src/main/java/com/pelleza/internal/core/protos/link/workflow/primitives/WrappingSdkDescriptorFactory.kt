/*
 * Builds the descriptor of the nested WrappingSDK message, with field 1 as a ClientType enum and
 * field 2 as a string. Each field is tied to its wire name and its reading property. These numbers
 * must stay in step with WrappingSDK.decodeWith, and the factory runs once through WrappingSDK's
 * lazy descriptor.
 */
package com.pelleza.internal.core.protos.link.workflow.primitives

import unnamed.FieldDescriptor
import unnamed.MessageDescriptor

internal object WrappingSdkDescriptorFactory : () -> MessageDescriptor<SDKMetadata.WrappingSDK> {
  override fun invoke(): MessageDescriptor<SDKMetadata.WrappingSDK> {
    return MessageDescriptor(
      SDKMetadata.WrappingSDK::class,
      SDKMetadata.WrappingSDK.Companion,
      arrayListOf(
        FieldDescriptor(
          SDKMetadata.WrappingSDK.Companion::descriptor,
          "client_type",
          1,
          FieldDescriptor.Type.Enum(ClientType.Companion),
          SDKMetadata.WrappingSDK::clientType,
          false,
          "clientType",
        ),
        FieldDescriptor(
          SDKMetadata.WrappingSDK.Companion::descriptor,
          "version",
          2,
          FieldDescriptor.Type.Primitive.String(),
          SDKMetadata.WrappingSDK::version,
          false,
          "version",
        ),
      ),
    )
  }
}
