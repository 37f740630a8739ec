package com.pelleza.internal.core.protos.link.workflow.primitives

import unnamed.te4
import unnamed.ze4
import unnamed.FieldDescriptor

/**
 * Field numbers 1 and 2 identify the fields in encoded data, so changing them makes existing data
 * read into the wrong fields.
 */
internal object WrappingSdkDescriptorFactory : () -> ze4<SDKMetadata.WrappingSDK> {
  override fun invoke(): ze4<SDKMetadata.WrappingSDK> {
    return ze4(
      SDKMetadata.WrappingSDK::class,
      SDKMetadata.WrappingSDK.Companion,
      arrayListOf(
        te4(
          SDKMetadata.WrappingSDK.Companion::descriptor,
          "client_type",
          1,
          FieldDescriptor.Type.Enum(ClientType.Companion),
          SDKMetadata.WrappingSDK::clientType,
          false,
          "clientType",
        ),
        te4(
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
