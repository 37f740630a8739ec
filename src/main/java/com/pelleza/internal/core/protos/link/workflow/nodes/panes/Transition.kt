/*
 * Models a message that holds at most one of two pane transition styles: an empty Default variant,
 * or a RisingTide variant that carries a repeated list of LocalizedString. Each message type is a
 * data class paired with a companion object. The companion decodes the message from a
 * MessageDecoder, builds a descriptor lazily and supplies a default instance. During decoding,
 * readMessage passes each field number and its decoded value to a callback that fills local
 * references, and whatever readMessage returns becomes unknownFields. The field numbers and value
 * types in each descriptor must agree with the branches and casts in the matching decodeWith.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.MessageMerger
import kotlin.jvm.internal.Ref
import unnamed.UnknownField
import unnamed.FieldDescriptor
import unnamed.BinaryMessageEncoder
import unnamed.ListWithSize
import unnamed.Message
import unnamed.MessageDecoder
import unnamed.MessageDescriptor

/**
 * style is null when neither field was read, so both the default and risingTide getters then
 * return null.
 */
public data class Transition(
    val style: Style<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    /**
     * Unwraps the payload only when style is the Default variant; a Transition holding
     * Style.RisingTide returns null here.
     */
    public val default: Default?
        get() = (style as? Style.Default)?.value

    public val risingTide: RisingTide?
        get() = (style as? Style.RisingTide)?.value

    override val descriptor: MessageDescriptor<Transition>
        get() = Companion.descriptor

    /**
     * Computed on first access and then cached for this instance.
     */
    override val protoSize: Int by lazy {
        BinaryMessageEncoder.sizeOf(this)
    }

    /**
     * Merging is left entirely to MessageMerger, which receives the possibly null other message as
     * given.
     */
    override operator fun plus(other: Message?): Transition = MessageMerger.merge(this, other)

    /**
     * The variant classes share their names with the outer message types, so the constructor
     * parameters and type arguments spell out the fully qualified names to refer to the messages
     * rather than the variants.
     */
    public sealed class Style<V>(value: V) : Message.OneOf<V>(value) {

        public class Default(default: com.pelleza.internal.core.protos.link.workflow.nodes.panes.Transition.Default) :
            Style<com.pelleza.internal.core.protos.link.workflow.nodes.panes.Transition.Default>(default)

        public class RisingTide(risingTide: com.pelleza.internal.core.protos.link.workflow.nodes.panes.Transition.RisingTide) :
            Style<com.pelleza.internal.core.protos.link.workflow.nodes.panes.Transition.RisingTide>(risingTide)
    }

    public companion object : Message.Companion<Transition> {
        public override fun decodeWith(u: MessageDecoder): Transition {
            // The decoder stores the oneof value it reads into this reference.
            val styleRef = Ref.ObjectRef<Style<*>?>()
            styleRef.element = null
            // Each matching field replaces styleRef, so if both fields appear, the one read last
            // wins; field 1 followed by field 2 yields Style.RisingTide.
            val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                when (fieldNumber) {
                    // Inside the companion, Default means the message class, and the cast relies
                    // on field 1 having been decoded as the type given in the descriptor.
                    1 -> styleRef.element = Style.Default(fieldValue as Default)
                    2 -> styleRef.element = Style.RisingTide(fieldValue as RisingTide)
                }
            }

            return Transition(
                style = styleRef.element,
                unknownFields = unknownFields
            )
        }

        /**
         * Holds no style and no unknown fields, so its default and risingTide getters both return
         * null.
         */
        public val defaultInstance: Transition by lazy {
            Transition()
        }

        /**
         * Both entries are marked oneofMember, and their getters read through the typed accessors,
         * so the entry for the variant that is not set reports null.
         */
        public override val descriptor: MessageDescriptor<Transition> by lazy {
            MessageDescriptor(
                messageClass = Transition::class,
                messageCompanion = com.pelleza.internal.core.protos.link.workflow.nodes.panes.Transition,
                fields = ArrayList<FieldDescriptor<Transition, *>>(2).apply {
                    add(
                        element = FieldDescriptor(
                            messageDescriptor = com.pelleza.internal.core.protos.link.workflow.nodes.panes.Transition.Companion::descriptor,
                            name = "default",
                            number = 1,
                            type = FieldDescriptor.Type.Message(Default.Companion),
                            value = Transition::default,
                            oneofMember = true,
                            jsonName = "default"
                        )
                    )
                    add(
                        element = FieldDescriptor(
                            messageDescriptor = com.pelleza.internal.core.protos.link.workflow.nodes.panes.Transition.Companion::descriptor,
                            name = "rising_tide",
                            number = 2,
                            type = FieldDescriptor.Type.Message(RisingTide.Companion),
                            value = Transition::risingTide,
                            oneofMember = true,
                            jsonName = "risingTide"
                        )
                    )
                }
            )
        }
    }

    /**
     * Declares no fields of its own; choosing this variant is what carries the meaning, plus any
     * unknown fields.
     */
    public data class Default(
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {

        override val descriptor: MessageDescriptor<Default>
            get() = Companion.descriptor

        override val protoSize: Int by lazy {
            BinaryMessageEncoder.sizeOf(this)
        }

        override operator fun plus(other: Message?): Default = MessageMerger.merge(this, other)

        public companion object : Message.Companion<Default> {
            // The callback ignores every field, so the result holds only what readMessage returns
            // as unknown fields.
            public override fun decodeWith(u: MessageDecoder): Default = Default(
                unknownFields = u.readMessage(this) { _, _ -> }
            )

            public val defaultInstance: Default by lazy {
                Default()
            }

            public override val descriptor: MessageDescriptor<Default> by lazy {
                MessageDescriptor(
                    messageClass = Default::class,
                    messageCompanion = com.pelleza.internal.core.protos.link.workflow.nodes.panes.Transition.Default,
                    fields = ArrayList<FieldDescriptor<Default, *>>(0)
                )
            }
        }
    }

    /**
     * messages defaults to an empty list, which is also what decoding yields when field 1 is
     * absent.
     */
    public data class RisingTide(
        val messages: List<LocalizedString> = emptyList(),
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {

        override val descriptor: MessageDescriptor<RisingTide>
            get() = Companion.descriptor

        override val protoSize: Int by lazy {
            BinaryMessageEncoder.sizeOf(this)
        }

        override operator fun plus(other: Message?): RisingTide =
            MessageMerger.merge(
                this,
                other
            )

        public companion object : Message.Companion<RisingTide> {
            public override fun decodeWith(u: MessageDecoder): RisingTide {
                // The decoder collects the repeated messages into this builder reference.
                val messagesRef = Ref.ObjectRef<ListWithSize.Builder<LocalizedString>?>()
                // The reference stays null when no messages field is read; the decode then uses
                // ListWithSize.c instead of building a list.
                messagesRef.element = null
                // Field 1 may occur more than once; each batch is appended to one builder created
                // on first use, so batches of 2 and then 3 strings decode to a single list of 5 in
                // read order. The cast is unchecked because the callback receives the value
                // untyped.
                @Suppress("UNCHECKED_CAST")
                val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                    if (fieldNumber == 1) messagesRef.element = (messagesRef.element ?: ListWithSize.Builder()).apply { list.addAll(fieldValue as Sequence<LocalizedString>) }
                }

                val builder = messagesRef.element
                // A builder exists only if field 1 was read at least once.
                val messages: List<LocalizedString> = if (builder != null) {
                    val list = builder.list
                    ListWithSize(list)
                } else {
                    ListWithSize.empty()
                }

                // unknownFields keeps whatever readMessage returned besides field 1.
                return RisingTide(
                    messages = messages,
                    unknownFields = unknownFields
                )
            }

            // Holds an empty messages list and no unknown fields.
            public val defaultInstance: RisingTide by lazy {
                RisingTide()
            }

            public override val descriptor: MessageDescriptor<RisingTide> by lazy {
                MessageDescriptor(
                    messageClass = RisingTide::class,
                    messageCompanion = com.pelleza.internal.core.protos.link.workflow.nodes.panes.Transition.RisingTide,
                    fields = ArrayList<FieldDescriptor<RisingTide, *>>(1).apply {
                        add(
                            element = FieldDescriptor(
                                messageDescriptor = com.pelleza.internal.core.protos.link.workflow.nodes.panes.Transition.RisingTide.Companion::descriptor,
                                name = "messages",
                                number = 1,
                                type = FieldDescriptor.Type.Repeated(
                                    FieldDescriptor.Type.Message(LocalizedString.Companion)
                                ),
                                value = RisingTide::messages,
                                jsonName = "messages"
                            )
                        )
                    }
                )
            }
        }
    }
}
