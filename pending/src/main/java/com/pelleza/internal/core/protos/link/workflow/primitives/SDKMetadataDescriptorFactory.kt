package com.pelleza.internal.core.protos.link.workflow.primitives

import unnamed.te4
import unnamed.ze4

/**
 * Numbers 1 to 5 identify each field in encoded data, so renumbering makes existing data read into
 * the wrong fields. Field 5 carries WrappingSDK messages described by the WrappingSDK descriptor.
 * The second string on each entry is the camel-case name of the property that the entry points to.
 */
internal object SDKMetadataDescriptorFactory : () -> ze4<SDKMetadata> {
  override fun invoke(): ze4<SDKMetadata> {
    return ze4(
      SDKMetadata::class,
      SDKMetadata.Companion,
      arrayListOf(
        te4(
          SDKMetadata.Companion::descriptor,
          "client_type",
          1,
          te4.a.a(ClientType.Companion),
          SDKMetadata::clientType,
          false,
          "clientType",
        ),
        te4(
          SDKMetadata.Companion::descriptor,
          "version",
          2,
          te4.a.d.g(),
          SDKMetadata::version,
          false,
          "version",
        ),
        te4(
          SDKMetadata.Companion::descriptor,
          "commit",
          3,
          te4.a.d.g(),
          SDKMetadata::commit,
          false,
          "commit",
        ),
        te4(
          SDKMetadata.Companion::descriptor,
          "integration_mode",
          4,
          te4.a.a(IntegrationMode.Companion),
          SDKMetadata::integrationMode,
          false,
          "integrationMode",
        ),
        te4(
          SDKMetadata.Companion::descriptor,
          "wrapping_sdks",
          5,
          te4.a.e(te4.a.c(SDKMetadata.WrappingSDK.Companion)),
          SDKMetadata::wrappingSdks,
          false,
          "wrappingSdks",
        ),
      ),
    )
  }
}
