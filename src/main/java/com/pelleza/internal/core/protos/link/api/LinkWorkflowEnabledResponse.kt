/*
 * Models a response that carries an isEnabled flag and a request id, and converts it to and from a
 * binary message. The companion lazily builds one field table shared by every instance: field 1 is
 * is_enabled as a bool, and field 2 is request_id as a string. decodeWith starts from the defaults
 * false and empty, overwrites them with whatever fields the decoder reports, and keeps the rest as
 * unknown fields.
 */
package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.MessageMerger
import unnamed.UnknownField
import unnamed.FieldDescriptor
import unnamed.BinaryMessageEncoder
import unnamed.Message
import unnamed.MessageDecoder
import unnamed.MessageDescriptor

public data class LinkWorkflowEnabledResponse(
  public val isEnabled: Boolean = false,
  public val requestId: String = "",
  override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) :
    Message {

  override val descriptor: MessageDescriptor<LinkWorkflowEnabledResponse>
    get() = Companion.descriptor

  /**
   * Computed on first access and then kept, which holds up because every property is a val; copy
   * makes a new instance with its own size.
   */
  override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }

  /**
   * Delegates to MessageMerger, typed to return this response class.
   */
  public override operator fun plus(other: Message?): LinkWorkflowEnabledResponse = MessageMerger.merge(this, other)

  public companion object : Message.Companion<LinkWorkflowEnabledResponse> {
    public override val descriptor: MessageDescriptor<LinkWorkflowEnabledResponse> by lazy {
      val fields = ArrayList<FieldDescriptor<LinkWorkflowEnabledResponse, *>>(2).apply {
        add(
            FieldDescriptor(
                this@Companion::descriptor,
                "is_enabled",
                1,
                FieldDescriptor.Type.Primitive.Bool(),
                LinkWorkflowEnabledResponse::isEnabled,
                false,
                "isEnabled",
            )
        )
        add(
            FieldDescriptor(
                this@Companion::descriptor,
                "request_id",
                2,
                FieldDescriptor.Type.Primitive.String(),
                LinkWorkflowEnabledResponse::requestId,
                false,
                "requestId",
            )
        )
      }
      MessageDescriptor(LinkWorkflowEnabledResponse::class, this, fields)
    }

    public val defaultInstance: LinkWorkflowEnabledResponse by lazy { LinkWorkflowEnabledResponse() }

    public override fun decodeWith(u: MessageDecoder): LinkWorkflowEnabledResponse {
      // These defaults match the constructor's, so a message without field 1 decodes to isEnabled
      // false, the same as an explicit false.
      var isEnabled: Boolean = false
      var requestId: String = ""
      // Each decoded field is stored by its field number; the rest come back as unknown fields
      val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
          1 -> isEnabled = fieldValue as Boolean
          2 -> requestId = fieldValue as String
        }
      }
      return LinkWorkflowEnabledResponse(
          isEnabled = isEnabled,
          requestId = requestId,
          unknownFields = unknownFields,
      )
    }
  }
}
