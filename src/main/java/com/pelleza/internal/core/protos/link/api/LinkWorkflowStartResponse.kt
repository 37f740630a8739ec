/*
 * Models a protobuf-style response that starts a workflow: a session id, a continuation token, a
 * first pane, further panes, a request id, optional appear events and an optional webview
 * fallback. Each companion's lazy descriptor maps tag numbers to properties, and that table drives
 * BinaryMessageEncoder for protoSize and MessageMerger for plus. Each decodeWith runs readMessage
 * with a callback that keeps values in local variables by tag, then builds one immutable instance.
 * The outer decoder receives Events and WebviewFallback already decoded as the values for tags 5
 * and 7, and both follow the same descriptor-and-callback pattern.
 */
package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.MessageMerger
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.PaneRendering
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.SDKEvent
import unnamed.UnknownField
import unnamed.mv
import unnamed.FieldDescriptor
import unnamed.BinaryMessageEncoder
import unnamed.ListWithSize
import unnamed.Message
import unnamed.MessageDecoder
import unnamed.MessageDescriptor

/**
 * Absent fields keep their defaults: empty strings, null sub-messages and an empty pane list. A
 * freshly decoded message that carries no known tags therefore matches defaultInstance in every
 * known field.
 */
data class LinkWorkflowStartResponse(
  val workflowSessionId: String = "",
  val continuationToken: String = "",
  val nextPane: PaneRendering? = null,
  val additionalPanes: List<PaneRendering> = listOf(),
  val requestId: String = "",
  val events: Events? = null,
  val webviewFallback: WebviewFallback? = null,
  override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
  /**
   * All properties are vals, so the size worked out on first read stays correct for this instance;
   * copy() yields a new instance that computes its own size.
   */
  override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
  override val descriptor: MessageDescriptor<LinkWorkflowStartResponse>
    get() = Companion.descriptor
  /**
   * MessageMerger does the combining, and this override only narrows the return type to
   * LinkWorkflowStartResponse.
   */
  override operator fun plus(other: Message?): LinkWorkflowStartResponse =
      MessageMerger.merge(this, other)

  /**
   * Wraps one repeated field, on_appear (tag 1), holding SDKEvent messages.
   */
  data class Events(
    val onAppear: List<SDKEvent> = listOf(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
  ) : Message {
    override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
    override val descriptor: MessageDescriptor<Events>
      get() = Companion.descriptor
    override operator fun plus(other: Message?): Events = MessageMerger.merge(this, other)

    companion object : Message.Companion<Events> {
      // The field refers back through the property reference this@Companion::descriptor, not the
      // descriptor's value, so building the list does not read the lazy value while it is still
      // being initialised.
      override val descriptor: MessageDescriptor<Events> by lazy {
        MessageDescriptor(
          Events::class,
          this,
          ArrayList<FieldDescriptor<Events, *>>(1).apply {
            add(
              FieldDescriptor(
                this@Companion::descriptor,
                "on_appear",
                1,
                FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(SDKEvent.Companion)),
                Events::onAppear,
                false,
                "onAppear"
              )
            )
          }
        )
      }

      override fun decodeWith(u: MessageDecoder): Events {
        // Null means tag 1 has not been seen yet, which lets the code after decoding tell "never
        // sent" apart from "sent".
        var onAppear: ListWithSize.Builder<SDKEvent>? = null

        // Repeated values are collected in a builder while reading
        val unknownFields = u.readMessage(Companion) { fieldNumber, fieldValue ->
          when (fieldNumber) {
            // Every occurrence of tag 1 appends instead of replacing, so values arrive in order
            // and add up; for example, one delivery of 2 events and a later one of 3 give a list
            // of 5.
            1 -> onAppear = (onAppear ?: ListWithSize.Builder()).apply { list.addAll(fieldValue as Sequence<SDKEvent>) }
          }
        }
        val onAppearBuilder = onAppear
        // When tag 1 never appeared, the shared ListWithSize.c list is used.
        val onAppearList: List<SDKEvent> = if (onAppearBuilder != null) {
          val list = onAppearBuilder.list
          mv.H0(list, list, null)
        } else {
          ListWithSize.empty()
        }

        return Events(
          onAppear = onAppearList,
          unknownFields = unknownFields
        )
      }

      // Built on first use and then shared, so every caller gets the same all-default Events
      // object.
      val defaultInstance: Events by lazy { Events() }
    }
  }

  /**
   * Holds a fallback mode enum (tag 1) and a url string (tag 2).
   */
  data class WebviewFallback(
    val mode: WebviewFallbackMode = WebviewFallbackMode.fromValue(0),
    val url: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
  ) : Message {
    override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
    override val descriptor: MessageDescriptor<WebviewFallback>
      get() = Companion.descriptor
    override operator fun plus(other: Message?): WebviewFallback = MessageMerger.merge(this, other)

    companion object : Message.Companion<WebviewFallback> {
      override val descriptor: MessageDescriptor<WebviewFallback> by lazy {
        MessageDescriptor(
          WebviewFallback::class,
          this,
          ArrayList<FieldDescriptor<WebviewFallback, *>>(2).apply {
            add(
              FieldDescriptor(
                this@Companion::descriptor,
                "mode",
                1,
                FieldDescriptor.Type.Enum(WebviewFallbackMode.Companion),
                WebviewFallback::mode,
                false,
                "mode"
              )
            )
            add(
              FieldDescriptor(
                this@Companion::descriptor,
                "url",
                2,
                FieldDescriptor.Type.Primitive.String(),
                WebviewFallback::url,
                false,
                "url"
              )
            )
          }
        )
      }

      override fun decodeWith(u: MessageDecoder): WebviewFallback {
        // These start values match the constructor defaults, so missing tags decode the same as
        // WebviewFallback() for mode and url.
        var mode: WebviewFallbackMode = WebviewFallbackMode.fromValue(0)
        var url: String = ""

        val unknownFields = u.readMessage(Companion) { fieldNumber, fieldValue ->
          when (fieldNumber) {
            // Plain assignment, so if a tag shows up more than once, the value the callback
            // receives last is the one kept.
            1 -> mode = fieldValue as WebviewFallbackMode
            2 -> url = fieldValue as String
          }
        }

        return WebviewFallback(
          mode = mode,
          url = url,
          unknownFields = unknownFields
        )
      }

      val defaultInstance: WebviewFallback by lazy { WebviewFallback() }
    }
  }

  companion object : Message.Companion<LinkWorkflowStartResponse> {
    /**
     * Fields are listed in tag order 1 to 7, which differs from the constructor order, and the
     * ArrayList capacity of 7 equals the number of entries added.
     */
    override val descriptor: MessageDescriptor<LinkWorkflowStartResponse> by lazy {
      MessageDescriptor(
        LinkWorkflowStartResponse::class,
        this,
        ArrayList<FieldDescriptor<LinkWorkflowStartResponse, *>>(7).apply {
          add(
            FieldDescriptor(
              this@Companion::descriptor,
              "workflow_session_id",
              1,
              FieldDescriptor.Type.Primitive.String(),
              LinkWorkflowStartResponse::workflowSessionId,
              false,
              "workflowSessionId"
            )
          )
          // Tag 2 is a single, nullable PaneRendering, kept apart from the repeated panes under
          // tag 3.
          add(
            FieldDescriptor(
              this@Companion::descriptor,
              "next_pane",
              2,
              FieldDescriptor.Type.Message(PaneRendering.Companion),
              LinkWorkflowStartResponse::nextPane,
              false,
              "nextPane"
            )
          )
          add(
            FieldDescriptor(
              this@Companion::descriptor,
              "additional_panes",
              3,
              FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(PaneRendering.Companion)),
              LinkWorkflowStartResponse::additionalPanes,
              false,
              "additionalPanes"
            )
          )
          add(
            FieldDescriptor(
              this@Companion::descriptor,
              "request_id",
              4,
              FieldDescriptor.Type.Primitive.String(),
              LinkWorkflowStartResponse::requestId,
              false,
              "requestId"
            )
          )
          add(
            FieldDescriptor(
              this@Companion::descriptor,
              "events",
              5,
              FieldDescriptor.Type.Message(Events.Companion),
              LinkWorkflowStartResponse::events,
              false,
              "events"
            )
          )
          // continuation_token has tag 6 even though it is the second constructor property, so
          // tags must be read from this list and not from the order of declaration.
          add(
            FieldDescriptor(
              this@Companion::descriptor,
              "continuation_token",
              6,
              FieldDescriptor.Type.Primitive.String(),
              LinkWorkflowStartResponse::continuationToken,
              false,
              "continuationToken"
            )
          )
          add(
            FieldDescriptor(
              this@Companion::descriptor,
              "webview_fallback",
              7,
              FieldDescriptor.Type.Message(WebviewFallback.Companion),
              LinkWorkflowStartResponse::webviewFallback,
              false,
              "webviewFallback"
            )
          )
        }
      )
    }

    /**
     * Reads tags 1 to 7 into locals that start at the constructor defaults; any other tag is not
     * matched here and ends up in whatever readMessage returns as unknownFields.
     */
    override fun decodeWith(u: MessageDecoder): LinkWorkflowStartResponse {
      var workflowSessionId: String = ""
      var continuationToken: String = ""
      var nextPane: PaneRendering? = null
      // Stays null until tag 3 appears, so an empty result can be told apart from one built by the
      // decoder.
      var additionalPanes: ListWithSize.Builder<PaneRendering>? = null
      var requestId: String = ""
      var events: Events? = null
      var webviewFallback: WebviewFallback? = null

      // Field values are matched by their proto tag numbers
      val unknownFields = u.readMessage(Companion) { fieldNumber, fieldValue ->
        when (fieldNumber) {
          1 -> workflowSessionId = fieldValue as String
          // Each occurrence of tag 2 overwrites nextPane, and the same holds for tags 5 and 7
          // below, so only the value the callback receives last survives.
          2 -> nextPane = fieldValue as PaneRendering
          // Appends each delivery of tag 3 to one builder, keeping additional panes in the order
          // they arrived across any number of occurrences.
          3 -> additionalPanes = (additionalPanes ?: ListWithSize.Builder()).apply { list.addAll(fieldValue as Sequence<PaneRendering>) }
          4 -> requestId = fieldValue as String
          5 -> events = fieldValue as Events
          6 -> continuationToken = fieldValue as String
          7 -> webviewFallback = fieldValue as WebviewFallback
        }
      }
      val additionalPanesBuilder = additionalPanes
      // When tag 3 never appeared, the shared ListWithSize.c list is used instead of building an empty one.
      val additionalPanesList: List<PaneRendering> = if (additionalPanesBuilder != null) {
        val list = additionalPanesBuilder.list
        mv.H0(list, list, null)
      } else {
        ListWithSize.empty()
      }

      // Named arguments tie each local to its property, so the gap between tag order and
      // constructor order cannot swap continuationToken with another string field.
      return LinkWorkflowStartResponse(
          workflowSessionId = workflowSessionId,
          continuationToken = continuationToken,
          nextPane = nextPane,
          additionalPanes = additionalPanesList,
          requestId = requestId,
          events = events,
          webviewFallback = webviewFallback,
          unknownFields = unknownFields
      )
    }

    /**
     * A single all-default response built lazily and shared, matching what decoding gives when no
     * known tag is present.
     */
    val defaultInstance: LinkWorkflowStartResponse by lazy { LinkWorkflowStartResponse() }
  }
}
