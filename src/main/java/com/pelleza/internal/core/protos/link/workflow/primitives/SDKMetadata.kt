/*
 * Represents SDK metadata as an immutable message with a nested WrappingSDK message, and both keep
 * any unrecognised fields in unknownFields. The companion decodeWith reads a message by letting
 * the decoder call back with each field number and value. The callback stores each value into a
 * holder, and a new instance is built from the holders at the end. Descriptors and default
 * instances are built lazily by separate factory objects, and the encoded size is computed lazily
 * once per instance.
 */
package com.pelleza.internal.core.protos.link.workflow.primitives

import com.pelleza.internal.MessageMerger
import unnamed.UnknownField
import unnamed.mv
import kotlin.jvm.internal.Ref.ObjectRef
import unnamed.BinaryMessageEncoder
import unnamed.ListWithSize
import unnamed.Message
import unnamed.MessageDecoder
import unnamed.MessageDescriptor

data class SDKMetadata(
  val clientType: ClientType = ClientType.fromValue(0),
  val version: String = "",
  val commit: String = "",
  val integrationMode: IntegrationMode = IntegrationMode.fromValue(0),
  val wrappingSdks: List<WrappingSDK> = emptyList(),
  override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {

  /**
   * Merging with another message, which may be null, is handed to MessageMerger, and the result is
   * typed as SDKMetadata.
   */
  override operator fun plus(other: Message?): SDKMetadata = MessageMerger.merge(this, other)

  /**
   * Every instance forwards to the companion's descriptor, so all instances share one lazily built
   * descriptor.
   */
  override val descriptor: MessageDescriptor<SDKMetadata> get() = SDKMetadata.descriptor

  /**
   * Declared in the class body, so it is not part of the data class equals, hashCode or copy; a
   * copied instance computes its own size on first read.
   */
  private val protoSizeDelegate: Lazy<Int> = lazy {
    BinaryMessageEncoder.sizeOf(this)
  }

  override val protoSize: Int get() = protoSizeDelegate.value

  /**
   * Follows the same pattern as the outer message, but has only fields 1 and 2.
   */
  data class WrappingSDK(
    val clientType: ClientType = ClientType.fromValue(0),
    val version: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
  ) : Message {

    override operator fun plus(other: Message?): WrappingSDK = MessageMerger.merge(this, other)

    override val descriptor: MessageDescriptor<WrappingSDK> get() = WrappingSDK.descriptor

    private val protoSizeDelegate: Lazy<Int> = lazy {
      BinaryMessageEncoder.sizeOf(this)
    }

    override val protoSize: Int get() = protoSizeDelegate.value

    companion object : Message.Companion<WrappingSDK> {

      val defaultInstance: WrappingSDK by lazy(WrappingSdkDefaultFactory)

      /**
       * Kotlin's default lazy is synchronized, so WrappingSdkDescriptorFactory runs at most once,
       * even under concurrent first access.
       */
      override val descriptor: MessageDescriptor<WrappingSDK> by lazy(WrappingSdkDescriptorFactory)

      /**
       * Field numbers other than 1 and 2 match no branch, so the callback ignores them and
       * readMessage returns them in the unknown-fields map.
       */
      override fun decodeWith(u: MessageDecoder): WrappingSDK {
        // The decoder callback fills these holders, which start at the proto defaults.
        val clientType = ObjectRef<ClientType>()
        clientType.element = ClientType.fromValue(0)
        val version = ObjectRef<String>()
        version.element = ""
        val unknownFields = u.readMessage(WrappingSDK.Companion) { fieldNumber, fieldValue ->
          when (fieldNumber) {
            1 -> clientType.element = fieldValue as ClientType
            // If field 2 appears more than once, each value overwrites the last, so the final one
            // is kept.
            2 -> version.element = fieldValue as String
          }
        }
        return WrappingSDK(
          clientType = clientType.element,
          version = version.element,
          unknownFields = unknownFields,
        )
      }
    }
  }

  companion object : Message.Companion<SDKMetadata> {

    val defaultInstance: SDKMetadata by lazy(SDKMetadataDefaultFactory)

    override val descriptor: MessageDescriptor<SDKMetadata> by lazy(SDKMetadataDescriptorFactory)

    override fun decodeWith(u: MessageDecoder): SDKMetadata {
      // The decoder callback fills these holders, which start at the proto defaults.
      val clientType = ObjectRef<ClientType>()
      clientType.element = ClientType.fromValue(0)
      val version = ObjectRef<String>()
      version.element = ""
      val commit = ObjectRef<String>()
      commit.element = ""
      val integrationMode = ObjectRef<IntegrationMode>()
      integrationMode.element = IntegrationMode.fromValue(0)
      // The holder starts as null, so a message with no field 5 never allocates a builder.
      val wrappingSdks = ObjectRef<ListWithSize.Builder<WrappingSDK>?>()
      wrappingSdks.element = null
      @Suppress("UNCHECKED_CAST")
      val unknownFields = u.readMessage(SDKMetadata.Companion) { fieldNumber, fieldValue ->
        when (fieldNumber) {
          1 -> clientType.element = fieldValue as ClientType
          2 -> version.element = fieldValue as String
          3 -> commit.element = fieldValue as String
          4 -> integrationMode.element = fieldValue as IntegrationMode
          // Every occurrence of field 5 appends its sequence to one shared builder, in order. For
          // example, one occurrence with two entries and a later one with one entry give three
          // entries.
          5 -> wrappingSdks.element = (wrappingSdks.element ?: ListWithSize.Builder()).apply { list.addAll(fieldValue as Sequence<WrappingSDK>) }
        }
      }
      val wrappingSdksBuilder = wrappingSdks.element
      // A null holder takes the ListWithSize.c branch instead of building a list.
      val wrappingSdksList: List<WrappingSDK> = if (wrappingSdksBuilder != null) {
        val list = wrappingSdksBuilder.list
        // The builder's list is passed as both of the first two arguments of mv.H0, with null as
        // the third, and the result becomes wrappingSdks.
        mv.H0(list, list, null)
      } else {
        // This branch runs when field 5 never appeared.
        ListWithSize.empty()
      }
      return SDKMetadata(
        clientType = clientType.element,
        version = version.element,
        commit = commit.element,
        integrationMode = integrationMode.element,
        wrappingSdks = wrappingSdksList,
        unknownFields = unknownFields,
      )
    }
  }
}
