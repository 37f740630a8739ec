package com.pelleza.internal.core.protos.link.workflow.primitives

import com.pelleza.internal.MessageMerger
import com.pelleza.internal.SDKMetadataFieldDecoder
import com.pelleza.internal.WrappingSdkFieldDecoder
import unnamed.hf4
import unnamed.mv
import unnamed.ut1
import unnamed.w64
import unnamed.we4
import unnamed.xe4
import unnamed.ye4
import unnamed.ze4

/**
 * Every property defaults to the proto zero value, so SDKMetadata() is the same message as
 * defaultInstance.
 */
data class SDKMetadata(
  val clientType: ClientType = ClientType.fromValue(0),
  val version: String = "",
  val commit: String = "",
  val integrationMode: IntegrationMode = IntegrationMode.fromValue(0),
  val wrappingSdks: List<WrappingSDK> = emptyList(),
  override val unknownFields: Map<Int, hf4> = emptyMap(),
) : xe4 {

  override operator fun plus(other: xe4?): SDKMetadata = MessageMerger.merge(this, other)

  override val descriptor: ze4<SDKMetadata> get() = SDKMetadata.descriptor

  /**
   * Computed on first read and then reused, which holds because every property is a read-only val.
   */
  private val protoSizeDelegate: Lazy<Int> = lazy {
    w64.n1(this)
  }

  override val protoSize: Int get() = protoSizeDelegate.value

  data class WrappingSDK(
    val clientType: ClientType = ClientType.fromValue(0),
    val version: String = "",
    override val unknownFields: Map<Int, hf4> = emptyMap(),
  ) : xe4 {

    override operator fun plus(other: xe4?): WrappingSDK = MessageMerger.merge(this, other)

    override val descriptor: ze4<WrappingSDK> get() = WrappingSDK.descriptor

    private val protoSizeDelegate: Lazy<Int> = lazy {
      w64.n1(this)
    }

    override val protoSize: Int get() = protoSizeDelegate.value

    companion object : xe4.a<WrappingSDK> {

      val defaultInstance: WrappingSDK by lazy(WrappingSdkDefaultFactory)

      override val descriptor: ze4<WrappingSDK> by lazy(WrappingSdkDescriptorFactory)

      /**
       * Each holder starts at its field default, so a field absent from the input keeps that
       * default.
       */
      override fun decodeWith(u: ye4): WrappingSDK {
        // The decoder callback fills these holders, which start at the proto defaults.
        val clientType = ut1<ClientType>()
        clientType.a = ClientType.fromValue(0)
        val version = ut1<String>()
        version.a = ""
        // The value returned by u.a becomes the message's unknownFields.
        val unknownFields = u.a(WrappingSDK.Companion, WrappingSdkFieldDecoder(clientType, version))
        return WrappingSDK(
          clientType = clientType.a,
          version = version.a,
          unknownFields = unknownFields,
        )
      }
    }
  }

  companion object : xe4.a<SDKMetadata> {

    val defaultInstance: SDKMetadata by lazy(SDKMetadataDefaultFactory)

    override val descriptor: ze4<SDKMetadata> by lazy(SDKMetadataDescriptorFactory)

    override fun decodeWith(u: ye4): SDKMetadata {
      // The decoder callback fills these holders, which start at the proto defaults.
      val clientType = ut1<ClientType>()
      clientType.a = ClientType.fromValue(0)
      val version = ut1<String>()
      version.a = ""
      val commit = ut1<String>()
      commit.a = ""
      val integrationMode = ut1<IntegrationMode>()
      integrationMode.a = IntegrationMode.fromValue(0)
      // Starts as null, unlike the other holders, so no list is built unless the callback sets it.
      val wrappingSdks = ut1<we4.a<WrappingSDK>?>()
      wrappingSdks.a = null
      val unknownFields = u.a(
        SDKMetadata.Companion,
        SDKMetadataFieldDecoder(clientType, version, commit, integrationMode, wrappingSdks),
      )
      val wrappingSdksBuilder = wrappingSdks.a
      // A null holder takes the we4.c branch instead of building a list.
      val wrappingSdksList: List<WrappingSDK> = if (wrappingSdksBuilder != null) {
        val list = wrappingSdksBuilder.a
        mv.H0(list, list, null)
      } else {
        we4.c
      }
      return SDKMetadata(
        clientType = clientType.a,
        version = version.a,
        commit = commit.a,
        integrationMode = integrationMode.a,
        wrappingSdks = wrappingSdksList,
        unknownFields = unknownFields,
      )
    }
  }
}
