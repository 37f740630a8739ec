/*
 * Models a request that carries a unique link request id and an optional query string, held in a
 * one-of wrapper, and converts it to and from a binary message. The companion lazily builds one
 * field table, with field 1 as query_string and field 3 as unique_link_request_id. Every instance
 * reports that shared table as its descriptor. decodeWith gathers decoder callbacks into local
 * variables and then builds one immutable instance. Size and merging are handed to
 * BinaryMessageEncoder and MessageMerger.
 */
package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.MessageMerger
import unnamed.UnknownField
import unnamed.FieldDescriptor
import unnamed.BinaryMessageEncoder
import unnamed.Message
import unnamed.MessageDecoder
import unnamed.MessageDescriptor

public data class LinkWorkflowEnabledRequest(
  public val uniqueLinkRequestId: String = "",
  public val configuration: LinkWorkflowEnabledRequest.Configuration<*>? = null,
  override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) :
    Message {
  /**
   * Yields the string only when configuration holds the QueryString case: QueryString("a=1") gives
   * "a=1", and a null configuration gives null.
   */
  public val queryString: String?
  get(){
    return (this.configuration as? LinkWorkflowEnabledRequest.Configuration.QueryString)?.value
    }




  override val descriptor: MessageDescriptor<LinkWorkflowEnabledRequest>
    get() = Companion.descriptor

  override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }

  public override operator fun plus(other: Message?): LinkWorkflowEnabledRequest = MessageMerger.merge(this, other)

  /**
   * Sealed, so the one-of has a fixed set of cases, here just QueryString; an empty string is
   * still a set case, unlike a null configuration.
   */
  public sealed class Configuration<V>(value: V) : Message.OneOf<V>(value) {
    public class QueryString(queryString: String = "") : LinkWorkflowEnabledRequest.Configuration<String>(queryString)
  }

  public companion object : Message.Companion<LinkWorkflowEnabledRequest> {
    public override val descriptor: MessageDescriptor<LinkWorkflowEnabledRequest> by lazy {
      val fields = ArrayList<FieldDescriptor<LinkWorkflowEnabledRequest, *>>(2).apply {
        // A property reference rather than the value, since reading descriptor here would re-enter
        // its own unfinished lazy initializer.
        val oneofQueryString = this@Companion::descriptor
        add(
            FieldDescriptor(
                oneofQueryString,
                "query_string",
                1,
                FieldDescriptor.Type.Primitive.String(true),
                LinkWorkflowEnabledRequest::queryString,
                true,
                "queryString",
            )
        )
        add(
            FieldDescriptor(
                this@Companion::descriptor,
                "unique_link_request_id",
                3,
                FieldDescriptor.Type.Primitive.String(),
                LinkWorkflowEnabledRequest::uniqueLinkRequestId,
                false,
                "uniqueLinkRequestId",
            )
        )
      }
      MessageDescriptor(LinkWorkflowEnabledRequest::class, this, fields)
    }

    public val defaultInstance: LinkWorkflowEnabledRequest by lazy { LinkWorkflowEnabledRequest() }

    public override fun decodeWith(u: MessageDecoder): LinkWorkflowEnabledRequest {
      var uniqueLinkRequestId: String = ""
      var configuration: LinkWorkflowEnabledRequest.Configuration<*>? = null
      // Each decoded field is stored by its field number; the rest come back as unknown fields
      val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
          // Each time the callback sees field 1 it replaces the whole configuration, so a later
          // occurrence overrides an earlier one.
          1 -> configuration = LinkWorkflowEnabledRequest.Configuration.QueryString(fieldValue as String)
          3 -> uniqueLinkRequestId = fieldValue as String
        }
      }
      return LinkWorkflowEnabledRequest(
          uniqueLinkRequestId = uniqueLinkRequestId,
          configuration = configuration,
          unknownFields = unknownFields,
      )
    }
  }
}
