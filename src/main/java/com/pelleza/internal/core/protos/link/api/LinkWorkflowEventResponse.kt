/*
 * Models a response that holds only a request id and converts it to and from a binary message. The
 * companion lazily builds a one-entry field table, request_id as field 1 of string type, which
 * every instance reports as its descriptor. decodeWith fills requestId from field 1, defaulting to
 * empty, and passes all other fields through as unknown fields so they are kept on the instance.
 */
package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.MessageMerger
import unnamed.UnknownField
import unnamed.FieldDescriptor
import unnamed.BinaryMessageEncoder
import unnamed.Message
import unnamed.MessageDecoder
import unnamed.MessageDescriptor

public data class LinkWorkflowEventResponse(
  public val requestId: String = "",
  override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) :
    Message {

  override val descriptor: MessageDescriptor<LinkWorkflowEventResponse>
    get() = Companion.descriptor

  override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }

  public override operator fun plus(other: Message?): LinkWorkflowEventResponse = MessageMerger.merge(this, other)

  public companion object : Message.Companion<LinkWorkflowEventResponse> {
    public override val descriptor: MessageDescriptor<LinkWorkflowEventResponse> by lazy {
      val fields = ArrayList<FieldDescriptor<LinkWorkflowEventResponse, *>>(1).apply {
        add(
            FieldDescriptor(
                this@Companion::descriptor,
                "request_id",
                1,
                FieldDescriptor.Type.Primitive.String(),
                LinkWorkflowEventResponse::requestId,
                false,
                "requestId",
            )
        )
      }
      MessageDescriptor(LinkWorkflowEventResponse::class, this, fields)
    }

    // Built once on first access, with an empty request id and no unknown fields.
    public val defaultInstance: LinkWorkflowEventResponse by lazy { LinkWorkflowEventResponse() }

    public override fun decodeWith(u: MessageDecoder): LinkWorkflowEventResponse {
      var requestId: String = ""
      // Each decoded field is stored by its field number; the rest come back as unknown fields
      val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
          // The cast assumes the decoder delivers field 1 as a String, as the descriptor's String
          // type declares.
          1 -> requestId = fieldValue as String
        }
      }
      return LinkWorkflowEventResponse(
          requestId = requestId,
          unknownFields = unknownFields,
      )
    }
  }
}
