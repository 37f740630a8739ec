package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.MessageMerger
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.PaneOutput
import unnamed.MessageDescriptor
import unnamed.FieldDescriptor
import unnamed.Message
import unnamed.Reader
import unnamed.UnknownField
import unnamed.ListWithSize

/**
 * Immutable message whose property defaults (empty strings, empty list, no unknown fields) equal
 * the decoded form of an empty input; the constructor order differs from tag order, as paneOutputs
 * holds tag 2.
 */
data class LinkWorkflowNextRequest(
  val workflowSessionId: String = "",
  val continuationToken: String = "",
  val paneOutputs: List<PaneOutput> = emptyList(),
  override val unknownFields: Map<Int, UnknownField> = emptyMap(),
): Message {

  // region Codec

  companion object : Message.Companion<LinkWorkflowNextRequest> {
    /**
     * Built lazily once; each field passes this@Companion::descriptor as a property reference, so
     * building a field never reads descriptor while it is still initializing.
     */
    override val descriptor: MessageDescriptor<LinkWorkflowNextRequest> by lazy {
      MessageDescriptor(
        messageClass = LinkWorkflowNextRequest::class,
        messageCompanion = this,
        fields = ArrayList<FieldDescriptor<LinkWorkflowNextRequest, *>>(3).apply {
          // Fields are added in tag order 1, 2, 3, not in constructor order.
          add(
            FieldDescriptor(
              name = "workflow_session_id",
              number = 1,
              type = FieldDescriptor.Type.Primitive.String(),
              value = LinkWorkflowNextRequest::workflowSessionId,
              messageDescriptor = this@Companion::descriptor,
              jsonName = "workflowSessionId"
            )
          )
          add(
            FieldDescriptor(
              name = "pane_outputs",
              number = 2,
              type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(PaneOutput.Companion)),
              value = LinkWorkflowNextRequest::paneOutputs,
              messageDescriptor = this@Companion::descriptor,
              jsonName = "paneOutputs"
            )
          )
          add(
            FieldDescriptor(
              name = "continuation_token",
              number = 3,
              type = FieldDescriptor.Type.Primitive.String(),
              value = LinkWorkflowNextRequest::continuationToken,
              messageDescriptor = this@Companion::descriptor,
              jsonName = "continuationToken"
            )
          )
        }
      )
    }

    /**
     * Shared empty instance, equal to a decode of zero bytes.
     */
    val defaultInstance: LinkWorkflowNextRequest by lazy { LinkWorkflowNextRequest() }

    override fun decodeWith(u: Reader): LinkWorkflowNextRequest {
      // Starting values match the constructor defaults, so absent tags decode to the same values
      // as defaultInstance.
      var workflowSessionId = ""
      var continuationToken = ""
      var paneOutputs: ListWithSize.Builder<PaneOutput>? = null

      // The callback runs per decoded field, and the value readMessage returns becomes
      // unknownFields; tags other than 1 to 3 fall through the when unhandled.
      val unknownFields = u.readMessage(this) { fieldTag: Int, value: Any? ->
        when (fieldTag) {
          // A repeated string tag overwrites the earlier value, so the last one read wins.
          1 -> workflowSessionId = value as String
          // The builder is made on the first tag 2 and later occurrences append to it, so chunks
          // of 2 and 1 entries give 3 pane outputs in read order.
          2 -> paneOutputs = (paneOutputs ?: ListWithSize.Builder()).apply {
            @Suppress("UNCHECKED_CAST")
            list.addAll(value as Sequence<PaneOutput>)
          }
          3 -> continuationToken = value as String
        }
      }

      // Repeated entries collected while reading; no entries yields the shared empty list
      val builder = paneOutputs
      return LinkWorkflowNextRequest(
        workflowSessionId = workflowSessionId,
        continuationToken = continuationToken,
        paneOutputs = if (builder != null) ListWithSize(builder.list) else ListWithSize.empty(),
        unknownFields = unknownFields
      )
    }
  }

  // endregion Codec


  // region Common

  override val descriptor: MessageDescriptor<LinkWorkflowNextRequest> get() = LinkWorkflowNextRequest.descriptor

  /**
   * Computed by the inherited implementation on first access and then cached for this instance.
   */
  override val protoSize: Int by lazy {
    super.protoSize
  }

  /**
   * Merging is delegated to MessageMerger; a null other is passed through to it as is.
   */
  override operator fun plus(other: Message?): LinkWorkflowNextRequest = MessageMerger.merge(this, other)

  // endregion Common

  // region Java

  override fun toString(): String {
    // Strings are appended without quotes, so an empty session id prints as "workflowSessionId=,
    // ".
    return buildString {
      append("LinkWorkflowNextRequest(")
      append("workflowSessionId=").append(workflowSessionId).append(", ")
      append("continuationToken=").append(continuationToken).append(", ")
      append("paneOutputs=").append(paneOutputs).append(", ")
      append("unknownFields=").append(unknownFields)
      append(")")
    }
  }

  // endregion Java

}
