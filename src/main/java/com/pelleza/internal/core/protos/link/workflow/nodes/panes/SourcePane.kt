/*
 * Defines the SourcePane message and its nested Rendering, Actions and StartAction messages, each
 * a data class with val properties that holds the unknown fields the reader returns. Each
 * companion object decodes its message from a Reader. Each companion also exposes a descriptor and
 * a default instance, both built lazily by separate factory objects. Every instance returns its
 * companion's shared descriptor, caches its size on first read and merges through MessageMerger.
 * Actions alone has a known field: a oneof whose only case, Start, wraps a StartAction read from
 * field 4.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.MessageMerger
import unnamed.MessageDescriptor
import unnamed.Message
import unnamed.Reader
import unnamed.UnknownField

public data class SourcePane(
  override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    public data class Rendering(
      override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {

        /**
         * Computed on first access and then reused; because it is outside the constructor, it does
         * not take part in data-class equality.
         */
        override val protoSize: Int by lazy { super.protoSize }

        override val descriptor: MessageDescriptor<Rendering>
          get() = Companion.descriptor

        public override operator fun plus(other: Message?): Rendering = MessageMerger.merge(this, other)

        public companion object : Message.Companion<Rendering> {
            // Built by RenderingDefaultFactory on first access; the factory object is itself the
            // function that lazy expects.
            public val defaultInstance: Rendering by lazy(RenderingDefaultFactory)

            override val descriptor: MessageDescriptor<Rendering> by lazy(RenderingDescriptorFactory)

            override fun decodeWith(u: Reader): Rendering {
                // Rendering declares no fields, so the callback ignores every value and only the
                // returned unknown fields are kept.
                val tmpUnknownFields = u.readMessage(Rendering) { _, _ -> }
                return Rendering(
                  unknownFields = tmpUnknownFields
                )
              }
        }
      }

    public data class Actions(
      public val action: Action<*>? = null,
      override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {

        override val protoSize: Int by lazy { super.protoSize }

        override val descriptor: MessageDescriptor<Actions>
          get() = Companion.descriptor

        /**
         * The oneof holding which action is set.
         */
        public sealed class Action<V>(
          value: V
        ): Message.OneOf<V>(value) {

          /**
           * The only case of the oneof, which decodeWith sets when it reads field 4.
           */
          public class Start(start: StartAction) : Action<StartAction>(start)

          }

        /**
         * Null when action is null or holds any case other than Start.
         */
        public val start: StartAction?
          get() = (action as? Action.Start)?.value

        public override operator fun plus(other: Message?): Actions = MessageMerger.merge(this, other)

        public companion object : Message.Companion<Actions> {
            public val defaultInstance: Actions by lazy(ActionsDefaultFactory)

            override val descriptor: MessageDescriptor<Actions> by lazy(ActionsDescriptorFactory)

            override fun decodeWith(u: Reader): Actions {
                // Stays null if field 4 never appears; if the field appears more than once, the
                // last value wins.
                var tmpAction: Action<*>? = null
                // The cast relies on the descriptor typing field 4 as a StartAction message.
                val tmpUnknownFields = u.readMessage(Actions) { fieldNumber, fieldValue -> if (fieldNumber == 4) tmpAction = Action.Start(fieldValue as StartAction) }
                return Actions(
                  action = tmpAction,
                  unknownFields = tmpUnknownFields
                )
              }
        }

        /**
         * Declares no known fields, so decoding keeps only the unknown fields.
         */
        public data class StartAction(
          override val unknownFields: Map<Int, UnknownField> = emptyMap()
        ) : Message {

            override val protoSize: Int by lazy { super.protoSize }

            override val descriptor: MessageDescriptor<StartAction>
              get() = Companion.descriptor

            public override operator fun plus(other: Message?): StartAction = MessageMerger.merge(this, other)

            public companion object : Message.Companion<StartAction> {
                public val defaultInstance: StartAction by lazy(StartActionDefaultFactory)

                override val descriptor: MessageDescriptor<StartAction> by lazy(StartActionDescriptorFactory)

                override fun decodeWith(u: Reader): StartAction {
                    val tmpUnknownFields = u.readMessage(StartAction) { _, _ -> }
                    return StartAction(
                      unknownFields = tmpUnknownFields
                    )
                  }
            }
          }
      }

    override val protoSize: Int by lazy { super.protoSize }

    override val descriptor: MessageDescriptor<SourcePane>
      get() = Companion.descriptor

    public override operator fun plus(other: Message?): SourcePane = MessageMerger.merge(this, other)

    public companion object : Message.Companion<SourcePane> {
        public val defaultInstance: SourcePane by lazy(SourcePaneDefaultFactory)

        override val descriptor: MessageDescriptor<SourcePane> by lazy(SourcePaneDescriptorFactory)

        override fun decodeWith(u: Reader): SourcePane {
            val tmpUnknownFields = u.readMessage(SourcePane) { _, _ -> }
            return SourcePane(
              unknownFields = tmpUnknownFields
            )
          }
    }
  }
