/*
 * Builds the field table that describes SDKMetadata to the message machinery. For each of the five
 * fields, it pairs the wire name and number with a field type and the property that reads it. The
 * numbers 1 to 5 must match the branches in SDKMetadata.decodeWith, because decoding stores values
 * by number alone. Field 5 is declared as a repeated WrappingSDK message, matching the Sequence
 * that the decoder casts it to. The table is built once, through the lazy SDKMetadata.descriptor.
 */
package com.pelleza.internal.core.protos.link.workflow.primitives

import unnamed.FieldDescriptor
import unnamed.MessageDescriptor

internal object SDKMetadataDescriptorFactory : () -> MessageDescriptor<SDKMetadata> {
  override fun invoke(): MessageDescriptor<SDKMetadata> {
    return MessageDescriptor(
      SDKMetadata::class,
      SDKMetadata.Companion,
      arrayListOf(
        FieldDescriptor(
          SDKMetadata.Companion::descriptor,
          "client_type",
          1,
          FieldDescriptor.Type.Enum(ClientType.Companion),
          SDKMetadata::clientType,
          false,
          "clientType",
        ),
        FieldDescriptor(
          SDKMetadata.Companion::descriptor,
          "version",
          2,
          FieldDescriptor.Type.Primitive.String(),
          SDKMetadata::version,
          false,
          "version",
        ),
        FieldDescriptor(
          SDKMetadata.Companion::descriptor,
          "commit",
          3,
          FieldDescriptor.Type.Primitive.String(),
          SDKMetadata::commit,
          false,
          "commit",
        ),
        FieldDescriptor(
          SDKMetadata.Companion::descriptor,
          "integration_mode",
          4,
          FieldDescriptor.Type.Enum(IntegrationMode.Companion),
          SDKMetadata::integrationMode,
          false,
          "integrationMode",
        ),
        FieldDescriptor(
          SDKMetadata.Companion::descriptor,
          "wrapping_sdks",
          5,
          FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(SDKMetadata.WrappingSDK.Companion)),
          SDKMetadata::wrappingSdks,
          false,
          "wrappingSdks",
        ),
      ),
    )
  }
}
